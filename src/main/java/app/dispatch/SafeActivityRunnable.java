package app.dispatch;

import screen.ActivityUtils;

import android.app.Activity;

import i4.q_2;

public final class SafeActivityRunnable implements Runnable {
    public final Activity activity;
    public final q_2 authState;
    public final int kind;

    public SafeActivityRunnable(Activity activity, q_2 authState, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.authState = authState;
    }

    @Override
    public final void run() {
        // Every kind takes the same path. routeUser runs only if the activity is neither finishing
        // nor destroyed when the runnable executes, which can be later than when it was posted.
        switch (kind) {
            case 0: {
                Activity activity = this.activity;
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
