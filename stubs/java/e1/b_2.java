// Stand-in for an R8-renamed runnable (Custom Tabs onActivityResized delivery; not served): thinnest form.
package e1;

import android.os.Bundle;

import app.customtabs.CustomTabsCallbackStub;

public final class b_2 implements Runnable {
    public final CustomTabsCallbackStub owner;
    public final int height;
    public final int width;
    public final Bundle extras;

    public b_2(CustomTabsCallbackStub owner, int height, int width, Bundle extras) {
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
