/*
 * Carries one layout event's four bounds, state and extras from the binder thread to the main
 * thread. There, run passes them unchanged to the owner stub's callback.
 */
package app.customtabs;

import android.os.Bundle;

public final class ActivityLayoutRunnable implements Runnable {
    public final CustomTabsCallbackStub owner;
    public final int left;
    public final Bundle extras;
    public final int top;
    public final int right;
    public final int bottom;
    public final int state;

    public ActivityLayoutRunnable(CustomTabsCallbackStub owner, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.owner = owner;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.state = state;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Reads owner.callback when run executes. The stub posts this only after checking that
        // callback is non-null, and the field is final, so it stays non-null.
        this.owner.callback.onActivityLayout(this.left, this.top, this.right, this.bottom, this.state, this.extras);
    }
}
