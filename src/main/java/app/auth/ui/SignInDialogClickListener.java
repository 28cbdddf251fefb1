/*
 * Dialog button handler for the sign-in screen whose stored kind, not the clicked button, decides
 * the action: kind 0 moves focus to the password field and shows a long toast, and any other kind
 * drops the activity's pending credential.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.R;

/**
 * SignInDialogClickListener
 *
 * Kind 0: focuses the password field and shows a toast.
 * Any other kind: clears the pending credential.
 */
public final class SignInDialogClickListener implements DialogInterface.OnClickListener {

    public final int          kind;
    public final SignInActivity activity;

    public SignInDialogClickListener(SignInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                ((TextInputEditText) activity.binding.passwordInput).requestFocus();
                // Focus is requested first, so the password field is already active when the
                // message appears.
                Toast.makeText(activity, R.string.auth_link_google_password, Toast.LENGTH_LONG)
                        .show();
            }
            default -> {
                activity.authCredential =null;
            }
        }
    }
}
