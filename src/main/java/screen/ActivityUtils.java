// The app's start routing: a signed-in user goes to Home; with nobody signed in (guest access off), Sign in with its help.
package screen;

import android.app.Activity;
import android.content.Intent;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.home.HomeActivity;
import com.google.firebase.auth.FirebaseUser;

public final class ActivityUtils {
    /**
     * Can be called from any thread. Routing is posted to the UI thread and is dropped if the
     * activity has closed before it runs.
     */
    public static void handleSignedIn(Activity activity, FirebaseUser user) {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) routeUser(activity, user);
        });
    }

    public static void routeUser(Activity activity, FirebaseUser user) {
        // A null user goes to sign-in with the help extra set to true. NEW_TASK with CLEAR_TASK
        // empties the back stack, and finish() also closes the calling screen, so Back cannot
        // return to it.
        activity.startActivity((user == null
                        ? new Intent(activity, SignInActivity.class).putExtra("extra_show_anonymous_disabled_help", true)
                        : new Intent(activity, HomeActivity.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    // True when the user must be routed the normal way instead of handed to the waiting callback.
    // There is no such extra gate here: a signed-in user always goes to the callback.
    public static boolean canRouteNow(FirebaseUser user) {
        // Always returns false. In AuthCompletionRunnable kind 7 this sends every completion to
        // widget.ButtonHelper.runWhenReady, and the immediate SafeActivityRunnable route is not
        // taken.
        return false;
    }
}
