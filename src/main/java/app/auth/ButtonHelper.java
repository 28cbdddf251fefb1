// Profile save helpers: start the users/{uid} save for a signed-in user, and hand on its follow-up.
package app.auth;

import android.os.Handler;
import android.os.Looper;

import app.account.ProfileSaveListener;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Starts the profile save for a signed-in user and makes sure the follow-up always ends up on the
 * main thread. startProfileSave reads the user's document and hands the snapshot to
 * ProfileSaveListener. A null user or a failed read goes straight to dispatch instead.
 */
public final class ButtonHelper {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private ButtonHelper() {}

    /** Called when the profile write completes (either outcome): runs the follow-up on the main thread. */
    public static void dispatch(FirebaseUser user, Runnable onDone) {
        // A null follow-up is ignored, so a caller may pass none.
        if (onDone == null) return;
        // On the main thread the follow-up runs synchronously, before dispatch returns; on any
        // other thread it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) onDone.run();
        else new Handler(Looper.getMainLooper()).post(onDone);
    }

    /** Reads users/{uid}, merges the profile fields (ProfileSaveListener), then runs onDone; a failed read runs onDone at once. */
    public static void startProfileSave(FirebaseUser user, Runnable onDone) {
        // With no signed-in user there is nothing to save, but the follow-up still runs so the
        // caller's flow goes on.
        if (user == null) {
            dispatch(null, onDone);
            return;
        }
        FirebaseFirestore.getInstance().collection("users").document(user.getUid()).get()
                .addOnSuccessListener(new ProfileSaveListener(user, onDone))
                .addOnFailureListener(e -> dispatch(user, onDone));
    }
}
