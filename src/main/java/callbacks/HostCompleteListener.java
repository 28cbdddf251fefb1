// Completion listener of the auth screens: 5 = guest (anonymous) sign-in on SignInActivity, 6 = verification e-mail on VerifyEmailActivity.
package callbacks;

import android.widget.Toast;

import app.auth.ui.SignInStateRunnable;
import authsdk.AuthException;

import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.auth.VerifyEmailActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.calratix.R;

/**
 * Handles completion of two auth tasks, chosen by kind. Kind 5 handles guest sign-in on the
 * sign-in screen. Any other kind handles the verification e-mail on the verify screen. activity
 * must be of the matching type, or the cast throws ClassCastException.
 */
public final class HostCompleteListener implements OnCompleteListener {
    public final Object activity;
    public final int kind;

    public HostCompleteListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 5) {
            SignInActivity signIn = (SignInActivity) activity;
            if (task.isSuccessful()) {
                // On success the runnable runs at once on this thread, and loading is not cleared
                // here.
                new SignInStateRunnable(signIn, 2).run();
                return;
            }
            signIn.setLoading(false);
            Exception e = task.getException();
            // Only an AuthException carries a code; any other exception, or null, gives a null
            // code.
            String code = e instanceof AuthException ? ((AuthException) e).errorCode : null;
            // These two codes mean anonymous sign-in is turned off, so a fixed dialog is shown
            // instead of the raw error.
            if ("ERROR_OPERATION_NOT_ALLOWED".equals(code) || "ERROR_ADMIN_RESTRICTED_OPERATION".equals(code)) {
                new android.app.AlertDialog.Builder(signIn).setTitle(R.string.auth_anonymous_disabled_title).setMessage(R.string.auth_anonymous_disabled_message)
                        .setPositiveButton(android.R.string.ok, null).show();
            } else {
                signIn.showError(e);
            }
        } else {
            VerifyEmailActivity verify = (VerifyEmailActivity) activity;
            // Loading is cleared before both branches, so the screen is never left busy.
            verify.setLoading(false);
            if (task.isSuccessful()) {
                Toast.makeText(verify, com.calratix.R.string.verify_sent, Toast.LENGTH_SHORT).show();
            } else {
                Exception e = task.getException();
                // Falls back to a generic message when there is no exception or no localized text.
                String msg = e != null && e.getLocalizedMessage() != null ? e.getLocalizedMessage() : verify.getString(R.string.error_generic);
                Toast.makeText(verify, msg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
