// The app's anonymous sign-in completion (kind 10, sign-in screen): success → route the new user; failure → log.
package handlers;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Handles the end of an anonymous sign-in task. If the activity is finishing or destroyed it does
 * nothing, so no screen is opened from a closing activity. Otherwise a successful task with a
 * current user opens the signed-in flow for that user. Anything else, including success with no
 * current user, is logged as a warning together with the task's exception.
 */
public final class CompletionHandler implements OnCompleteListener {
    public final int kind;
    public final Activity activity;
    public final FirebaseAuth auth;

    public CompletionHandler(int kind, Activity activity, FirebaseAuth auth) {
        this.kind = kind;
        this.activity = activity;
        this.auth = auth;
    }

    @Override
    public void onComplete(Task task) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (task.isSuccessful() && auth.getCurrentUser() != null) {
            navigation.Navigator.openSignedIn(activity, auth.getCurrentUser());
        } else {
            Log.w("CalraTixAuth", "anonymous sign-in failed", task.getException());
        }
    }
}
