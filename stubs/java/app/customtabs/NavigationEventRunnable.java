// Stand-in for androidx.browser's onNavigationEvent delivery runnable (anonymous there; not served): thinnest form.
package app.customtabs;

import android.os.Bundle;

public final class NavigationEventRunnable implements Runnable {
    public final CustomTabsCallbackStub owner;
    public final int event;
    public final Bundle extras;

    public NavigationEventRunnable(CustomTabsCallbackStub owner, int event, Bundle extras) {
        this.owner = owner;
        this.event = event;
        this.extras = extras;
    }

    @Override
    public void run() {
        owner.callback.onNavigationEvent(event, extras);
    }
}
