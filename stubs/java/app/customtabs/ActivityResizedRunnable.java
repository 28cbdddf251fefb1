// Stand-in for androidx.browser's onActivityResized delivery runnable (anonymous there; not served): thinnest form.
package app.customtabs;

import android.os.Bundle;

public final class ActivityResizedRunnable implements Runnable {
    public final CustomTabsCallbackStub owner;
    public final int height;
    public final int width;
    public final Bundle extras;

    public ActivityResizedRunnable(CustomTabsCallbackStub owner, int height, int width, Bundle extras) {
        this.owner = owner;
        this.height = height;
        this.width = width;
        this.extras = extras;
    }

    @Override
    public void run() {
        owner.callback.onActivityResized(height, width, extras);
    }
}
