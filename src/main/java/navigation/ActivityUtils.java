// The app's start routing: waits (with a timeout) for a Firebase user, signing in anonymously if none comes.
package navigation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import app.dispatch.AuthDismissListener;
import app.dispatch.AuthRoutingListener;
import app.dispatch.DispatchRunnable;
import app.dispatch.ResultCallback;
import com.google.firebase.auth.FirebaseAuth;

public final class ActivityUtils {
    /**
     * Milliseconds the main-thread handler waits before running the posted DispatchRunnable; both
     * entry points below use the same delay.
     */
    public static final long USER_TIMEOUT_MS = 4000L;

    // Hands the signed-in user to callback (on the UI thread).
    public static void requireUser(Activity activity, ResultCallback callback) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Handler handler = new Handler(Looper.getMainLooper());
        // Single-slot arrays let the listener and the timeout runnable reach objects built after
        // them; both slots are filled before anything is posted or the listener first runs, so
        // neither finds a null slot.
        Runnable[] timeouts = new Runnable[1];
        FirebaseAuth.AuthStateListener[] listeners = new FirebaseAuth.AuthStateListener[1];
        AuthRoutingListener listener = new AuthRoutingListener(activity, handler, timeouts, listeners, callback);
        listeners[0] = listener;
        timeouts[0] = new DispatchRunnable(activity, auth, listeners, callback, 0);
        // The timeout is already pending before the listener's first direct call on the next
        // lines.
        handler.postDelayed(timeouts[0], USER_TIMEOUT_MS);
        auth.d.add(listener);
        // Calling the listener once with the current auth makes a user who is already signed in
        // count at once, instead of only on a later state change.
        listener.onAuthStateChanged(auth);
    }

    // Plain launch: routes the signed-in user into the app.
    public static void proceed(Activity activity) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable[] timeouts = new Runnable[1];
        FirebaseAuth.AuthStateListener[] listeners = new FirebaseAuth.AuthStateListener[1];
        // Same sequence as requireUser, but the listener takes no callback.
        AuthDismissListener listener = new AuthDismissListener(activity, handler, timeouts, listeners);
        listeners[0] = listener;
        // Only the timeout runnable gets this route, so a timed-out wait still ends in
        // screen.ActivityUtils.routeUser.
        ResultCallback route = user -> screen.ActivityUtils.routeUser(activity, user);
        timeouts[0] = new DispatchRunnable(activity, auth, listeners, route, 0);
        handler.postDelayed(timeouts[0], USER_TIMEOUT_MS);
        auth.d.add(listener);
        listener.onAuthStateChanged(auth);
    }
}
