package app.dispatch;

import screen.ActivityUtils;

import android.app.Activity;
import android.os.Handler;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthDismissListener implements i4.f_2 {
    public final Activity activity;
    public final Handler handler;
    public final Runnable[] timeoutTasks;
    public final i4.f_2[] listeners;

    public AuthDismissListener(final Activity activity,
                               final Handler handler,
                               final Runnable[] timeoutTasks,
                               final i4.f_2[] listeners) {
        this.activity = activity;
        this.handler = handler;
        this.timeoutTasks = timeoutTasks;
        this.listeners = listeners;
    }

    @Override
    public final void a(final FirebaseAuth firebaseAuth) {
        final Activity activity = this.activity;
        // Returns early while the activity is finishing or destroyed, or while firebaseAuth.f is
        // null; the timeout and the listener then stay registered.
        if (activity.isFinishing() || activity.isDestroyed() || firebaseAuth.f == null) return;

        final Runnable timeoutRunnable = timeoutTasks[0];
        // Only slot 0 of each array is read. Both are cleared before handleSignedIn runs.
        handler.removeCallbacks(timeoutRunnable);

        final i4.f_2 listener = listeners[0];
        firebaseAuth.d.remove(listener);
        ActivityUtils.handleSignedIn(activity, firebaseAuth.f);
    }
}
