// Stand-in for an R8-merged runnable (here: Custom Tabs onNavigationEvent delivery; not served): thinnest form.
package Z0;

import android.os.Bundle;

import app.customtabs.CustomTabsCallbackStub;

public final class i_2 implements Runnable {
    public final CustomTabsCallbackStub owner;
    public final int event;
    public final Bundle extras;
    public final int kind;

    public i_2(CustomTabsCallbackStub owner, int event, Bundle extras, int kind) {
        this.owner = owner;
        this.event = event;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.callback.onNavigationEvent(event, extras);
    }
}
