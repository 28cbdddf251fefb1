package app.auth.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.calratix.ui.auth.VerifyEmailActivity;

import authsdk.AuthUser;

import authimpl.FirebaseUserImpl;

import appcore.CoreApp;

import callbacks.HostCompleteListener;

import continuations.UserTaskContinuation;
import com.calratix.R;

/**
 * VerifyEmailClickListener
 *
 * Kind 1: runs a FirebaseAuth task on the current user with the loading
 *         state on, or shows a toast when nobody is signed in.
 * Kind 2: calls resendVerification(true) on the activity.
 * Kind 4: opens the e-mail app, or shows a toast when none can be started.
 * Kinds 0, 3 and any other kind: call signOut() on the activity.
 */
public final class VerifyEmailClickListener implements View.OnClickListener {

    public final int kind;
    public final VerifyEmailActivity activity;

    public VerifyEmailClickListener(VerifyEmailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // default is written first, but cases 1, 2 and 4 still match. Kinds 0, 3 and any
            // others sign out.
            default -> activity.signOut();
            case 1 -> {
                AuthUser currentUser = FirebaseAuth.getInstance().f;
                // With no signed-in user, only a toast is shown and loading stays off.
                if (currentUser != null) {
                    activity.setLoading(true);
                    // The FirebaseAuth instance is looked up by the user's own app name, and the
                    // cast requires the user to be a FirebaseUserImpl.
                    FirebaseAuth.getInstance(CoreApp.getInstance(((FirebaseUserImpl) currentUser).appName))
                            .h(currentUser, false)
                            .continueWithTask(new UserTaskContinuation(currentUser, 22))
                            .addOnCompleteListener(
                                    new HostCompleteListener(activity, 6));
                } else {
                    Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_SHORT)
                            .show();
                }
            }
            case 2 -> activity.resendVerification(true);

            case 4 -> {
                // startActivity throws when no app handles the intent, and the catch turns that
                // into a toast.
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                    // NEW_TASK opens the mail app in its own task, not on top of this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
