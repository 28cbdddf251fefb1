/*
 * Merges profile fields into the document read by an earlier get, then runs a follow-up. onSuccess
 * receives that snapshot and writes the fields with merge. It registers a fresh instance as the
 * write's completion listener, and that instance's onComplete passes the user and the follow-up to
 * ButtonHelper.dispatch.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

import app.auth.ButtonHelper;

/**
 * Merges the user's profile fields into the loaded {@code users/{uid}} document, then runs
 * the follow-up once the write completes.
 */
public final class ProfileSaveListener implements OnSuccessListener, OnCompleteListener {

    public final FirebaseUser user;
    public final Runnable onDone;

    public ProfileSaveListener(FirebaseUser user, Runnable onDone) {
        this.user = user;
        this.onDone = onDone;
    }

    @Override
    public void onSuccess(Object result) {
        // The task result must be a DocumentSnapshot; any other type throws ClassCastException
        // here.
        DocumentSnapshot snapshot = (DocumentSnapshot) result;
        Map<String, Object> data = new HashMap<>();
        data.put("uid", user.getUid());
        String email = user.getEmail();
        // A null email or display name is stored as an empty string, so both fields are always
        // written.
        data.put("email", email == null ? "" : email);
        String name = user.getDisplayName();
        data.put("displayName", name != null ? name : "");
        data.put("updatedAt", FieldValue.serverTimestamp());
        // createdAt is only set when the document is new or lacks it, so the merge never
        // overwrites an existing creation time, while updatedAt changes on every save.
        if (!snapshot.exists() || !snapshot.contains("createdAt")) {
            data.put("createdAt", FieldValue.serverTimestamp());
        }
        snapshot.getReference()
                .set(data, SetOptions.merge())
                .addOnCompleteListener(new ProfileSaveListener(user, onDone));
    }

    @Override
    public void onComplete(Task task) {
        // This runs whether the write succeeded or failed, because the task result is never
        // inspected.
        ButtonHelper.dispatch(user, onDone);
    }
}
