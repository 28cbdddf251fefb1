/*
 * Runs on any thread and hands a FirebaseUser to a ResultCallback on the activity's UI thread, by
 * wrapping both in a CallbackRunnable and passing it to runOnUiThread. The kind value only picks
 * the kind given to that CallbackRunnable: 0 maps to 1, 1 maps to 2, and any other value maps to
 * 0.
 */
package app.dispatch;

import android.app.Activity;

import com.google.firebase.auth.FirebaseUser;

public final class ActivityPostRunnable implements Runnable {
    public final Activity activity;
    public final ResultCallback callback;
    public final FirebaseUser authState;
    public final int kind;

    public ActivityPostRunnable(Activity activity, ResultCallback callback, FirebaseUser authState, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
        this.authState = authState;
    }

    @Override
    public final void run() {
        // The branches differ only in the kind passed on, and CallbackRunnable calls onResult with
        // the same user for every kind.
        switch (kind) {
            case 0: {
                CallbackRunnable callbackRunnable = new CallbackRunnable(callback, authState, 1);
                activity.runOnUiThread(callbackRunnable);
                break;
            }
            case 1: {
                CallbackRunnable callbackRunnable = new CallbackRunnable(callback, authState, 2);
                activity.runOnUiThread(callbackRunnable);
                break;
            }
            default: {
                CallbackRunnable callbackRunnable = new CallbackRunnable(callback, authState, 0);
                activity.runOnUiThread(callbackRunnable);
            }
        }
    }
}
