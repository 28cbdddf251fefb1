// Stand-in for androidx.browser's callback runnables (extraCallback / onPostMessage; not served): thinnest form.
package app.customtabs;

import android.os.Bundle;

public final class ExtraCallbackRunnable implements Runnable {
    public final CustomTabsCallbackStub owner;
    public final String name;
    public final Bundle extras;
    public final int kind;

    public ExtraCallbackRunnable(CustomTabsCallbackStub owner, String name, Bundle extras, int kind) {
        this.owner = owner;
        this.name = name;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            owner.callback.extraCallback(name, extras);
        } else {
            owner.callback.onPostMessage(name, extras);
        }
    }
}
