// The profile screen's five actions: 0 edit name, 1 About, 2 feedback sheet, 3 log out, 4 delete account (re-sign-in first).
package profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.feedback.RecipeItem;
import util.RecipeUtils;

import com.calratix.R;
import com.calratix.ui.about.AboutActivity;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

public final class ProfileNavListener implements View.OnClickListener {
    public final ProfileActivity activity;
    /**
     * Chooses the action in onClick; any value other than 0 to 3, negatives included, falls to the
     * delete-account confirmation.
     */
    public final int kind;

    public ProfileNavListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> editName();
            case 1 -> activity.startActivity(new Intent(activity, AboutActivity.class));
            case 2 -> RecipeUtils.open(activity, new RecipeItem("profile", null, null, null, "", "", "", "", ""));
            case 3 -> {
                // Signs out before navigating; NEW_TASK with CLEAR_TASK empties the back stack, so
                // Back cannot reach the signed-in screens.
                FirebaseAuth.getInstance().signOut();
                activity.startActivity(new Intent(activity, SignInActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
            }
            // No deletion happens here: confirming opens sign-in with
            // extra_after_signin_delete_account=true and closes profile, while Cancel only
            // dismisses the dialog.
            default -> new AlertDialog.Builder(activity)
                    .setTitle(R.string.delete_account_confirm_title)
                    .setMessage(R.string.delete_account_confirm_message)
                    .setPositiveButton(R.string.delete_account_continue, (d, w) -> {
                        activity.startActivity(new Intent(activity, SignInActivity.class)
                                .putExtra("extra_after_signin_delete_account", true));
                        activity.finish();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    private void editName() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user the dialog is never shown.
        if (user == null) return;
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // Prefills the current name; a null display name leaves the field empty.
        input.setText(user.getDisplayName());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.profile_edit_name_title)
                .setView(input)
                .setPositiveButton(R.string.profile_edit_save, (d, w) -> {
                    // Input is trimmed, so "  x  " saves as "x"; an all-space entry becomes empty
                    // and gets the toast, and the dialog still closes without saving.
                    String name = input.getText().toString().trim();
                    if (name.isEmpty()) {
                        Toast.makeText(activity, R.string.auth_name_required, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The auth profile is updated first and Firestore only after that succeeds, so
                    // a failure shows error_generic and writes nothing; passing activity to the
                    // listener ties it to the activity, so the callback is dropped if the activity
                    // stops first.
                    user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(name).build())
                            .addOnCompleteListener(activity, t -> {
                                if (!t.isSuccessful()) {
                                    Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Map<String, Object> data = new HashMap<>();
                                data.put("displayName", name);
                                data.put("updatedAt", FieldValue.serverTimestamp());
                                // merge keeps the document's other fields and updatedAt takes the
                                // server clock; the write is not awaited, so the saved toast shows
                                // whatever the outcome.
                                FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                                        .set(data, SetOptions.merge());
                                // Re-reads the current user after the auth update completed
                                // instead of reusing the captured user.
                                activity.showUserInfo(FirebaseAuth.getInstance().getCurrentUser());
                                Toast.makeText(activity, R.string.profile_saved, Toast.LENGTH_SHORT).show();
                            });
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
