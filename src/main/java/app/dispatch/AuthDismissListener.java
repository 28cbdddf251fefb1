/*
 * Auth-state listener that waits for a signed-in user while the activity is still alive. It then
 * cancels the pending timeout on the handler, unregisters listeners[0] from FirebaseAuth and
 * passes the user to ActivityUtils.handleSignedIn. The timeout and listener are read from slot 0
 * of the shared arrays only when an event arrives, so the creator can fill those slots after
 * building this object.
 */
package app.dispatch;

import screen.ActivityUtils;

import android.app.Activity;
import android.os.Handler;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthDismissListener implements FirebaseAuth.AuthStateListener {
    public final Activity activity;
    public final Handler handler;
    public final Runnable[] timeoutTasks;
    public final FirebaseAuth.AuthStateListener[] listeners;

    public AuthDismissListener(final Activity activity,
                               final Handler handler,
                               final Runnable[] timeoutTasks,
                               final FirebaseAuth.AuthStateListener[] listeners) {
        this.activity = activity;
        this.handler = handler;
        this.timeoutTasks = timeoutTasks;
        this.listeners = listeners;
    }

    @Override
    public final void onAuthStateChanged(final FirebaseAuth firebaseAuth) {
        final Activity activity = this.activity;
        // Returns early while the activity is finishing or destroyed, or while firebaseAuth.getCurrentUser() is
        // null; the timeout and the listener then stay registered.
        if (activity.isFinishing() || activity.isDestroyed() || firebaseAuth.getCurrentUser() == null) return;

        // Only element 0 of each array is used.
        final Runnable timeoutRunnable = timeoutTasks[0];
        handler.removeCallbacks(timeoutRunnable);

        final FirebaseAuth.AuthStateListener listener = listeners[0];
        // Unregistering before handleSignedIn stops listeners[0] from receiving any later auth
        // events.
        firebaseAuth.removeAuthStateListener(listener);
        ActivityUtils.handleSignedIn(activity, firebaseAuth.getCurrentUser());
    }
}
