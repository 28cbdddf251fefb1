/*
 * Auth-state listener that, once a signed-in user appears while the activity is alive, cancels the
 * pending timeout, unregisters listeners[0] and routes the user. When ActivityUtils.canRouteNow
 * accepts the user, a SafeActivityRunnable is posted to the UI thread. Otherwise
 * ButtonHelper.runWhenReady receives an ActivityPostRunnable, which later delivers the user to the
 * callback on the UI thread. Like AuthDismissListener, it reads the timeout and listener from slot
 * 0 of the shared arrays when the event arrives.
 */
package app.dispatch;

import screen.ActivityUtils;

import android.app.Activity;
import android.os.Handler;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.FirebaseUser;

import widget.ButtonHelper;

public final class AuthRoutingListener implements FirebaseAuth.AuthStateListener {
    public final Activity activity;
    public final Handler handler;
    public final Runnable[] timeoutTasks;
    public final FirebaseAuth.AuthStateListener[] listeners;
    public final ResultCallback callback;

    public AuthRoutingListener(final Activity activity,
                               final Handler handler,
                               final Runnable[] timeoutTasks,
                               final FirebaseAuth.AuthStateListener[] listeners,
                               final ResultCallback callback) {
        this.activity = activity;
        this.handler = handler;
        this.timeoutTasks = timeoutTasks;
        this.listeners = listeners;
        this.callback = callback;
    }

    @Override
    public final void onAuthStateChanged(final FirebaseAuth firebaseAuth) {
        final Activity activity = this.activity;
        // Returns early while the activity is finishing or destroyed, or while firebaseAuth.getCurrentUser() is
        // null; the timeout and the listener then stay in place.
        if (activity.isFinishing() || activity.isDestroyed() || firebaseAuth.getCurrentUser() == null) return;

        final Runnable timeoutRunnable = timeoutTasks[0];
        handler.removeCallbacks(timeoutRunnable);

        final FirebaseAuth.AuthStateListener listener = listeners[0];
        firebaseAuth.removeAuthStateListener(listener);

        final FirebaseUser authUser = firebaseAuth.getCurrentUser();
        // firebaseAuth.getCurrentUser() is read again. If it is null here, nothing is routed, although the
        // timeout is already cancelled.
        if (authUser == null) return;

        // SafeActivityRunnable checks again that the activity is not finishing or destroyed at the
        // moment it runs, because the UI thread may run it later.
        if (ActivityUtils.canRouteNow(authUser)) {
            activity.runOnUiThread(new SafeActivityRunnable(activity, authUser, 0));
        } else {
            // With kind 0, ActivityPostRunnable posts a CallbackRunnable of kind 1, which calls
            // callback.onResult(authUser) on the activity's UI thread.
            ButtonHelper.runWhenReady(
                    authUser,
                    new ActivityPostRunnable(activity, callback, authUser, 0)
            );
        }
    }
}
