/*
 * Runnable that routes a FirebaseUser through ActivityUtils.routeUser, but only if the activity is
 * neither finishing nor destroyed when it runs. AuthRoutingListener posts it with runOnUiThread,
 * so the check happens when it runs rather than when it was queued. All three branches of the kind
 * switch do the same thing.
 */
package app.dispatch;

import screen.ActivityUtils;

import android.app.Activity;

import com.google.firebase.auth.FirebaseUser;

public final class SafeActivityRunnable implements Runnable {
    public final Activity activity;
    public final FirebaseUser authState;
    public final int kind;

    public SafeActivityRunnable(Activity activity, FirebaseUser authState, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.authState = authState;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Activity activity = this.activity;
                // Skipping a finishing or destroyed activity means no routing starts from a screen
                // that is already going away.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityUtils.routeUser(activity, authState);
                }
                break;
            }
            case 1: {
                Activity activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityUtils.routeUser(activity, authState);
                }
                break;
            }
            default: {
                Activity activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityUtils.routeUser(activity, authState);
                }
            }
        }
    }
}
