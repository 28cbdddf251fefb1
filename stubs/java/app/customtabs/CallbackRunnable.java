// Stand-in for androidx.browser's bundle-only callback runnables (not served): thinnest form.
package app.customtabs;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
    public final CustomTabsCallbackStub owner;
    public final Bundle extras;
    public final int kind;

    public CallbackRunnable(CustomTabsCallbackStub owner, Bundle extras, int kind) {
        this.owner = owner;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> owner.callback.onUnminimized(extras);
            case 1 -> owner.callback.onMessageChannelReady(extras);
            case 2 -> owner.callback.onWarmupCompleted(extras);
            default -> owner.callback.onMinimized(extras);
        }
    }
}
