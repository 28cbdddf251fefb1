// The app's sign-in routing: a signed-in user goes on into the app (see screen.ActivityUtils.routeUser).
package navigation;

import android.app.Activity;

public final class Navigator {
    /**
     * Delegates straight to screen.ActivityUtils.routeUser with the same activity and user, adding
     * no checks of its own.
     */
    public static void openSignedIn(Activity activity, com.google.firebase.auth.FirebaseUser user) {
        screen.ActivityUtils.routeUser(activity, user);
    }
}
