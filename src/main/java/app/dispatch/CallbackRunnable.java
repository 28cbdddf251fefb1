/*
 * Runnable that passes the stored FirebaseUser to ResultCallback.onResult when it runs. All four
 * switch branches, default included, make the same call, so kind does not change the outcome.
 */
package app.dispatch;

import com.google.firebase.auth.FirebaseUser;

public final class CallbackRunnable implements Runnable {
    public final ResultCallback callback;
    public final FirebaseUser authState;
    public final int kind;

    /**
     * ActivityPostRunnable builds these and posts them with runOnUiThread.
     */
    public CallbackRunnable(ResultCallback callback, FirebaseUser authState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.authState = authState;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                callback.onResult(authState);
                break;
            }
            case 1: {
                callback.onResult(authState);
 break;
            }
            case 2: {
                callback.onResult(authState);
 break;
            }
            default:
                callback.onResult(authState);
 
        }
    }
}
