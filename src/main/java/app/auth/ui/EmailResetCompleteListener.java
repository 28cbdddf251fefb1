/*
 * Completion handler for the password-reset request that unlocks the form in every case. It then
 * either swaps the form panel for the success panel, with a message naming the address, or turns
 * the Task's exception into one error string on the e-mail field. The panels, message view and
 * progress bar are null-checked; the button, field, layout and context are used without a check.
 */
package app.auth.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import authsdk.AuthException;
import authsdk.InvalidCredentialsException;
import authsdk.InvalidUserException;

import appcore.NetworkException;
import com.calratix.R;

/**
 * EmailResetCompleteListener
 *
 * Called once the password-reset Task completes. Re-enables the form and
 * shows either the success panel or an error on the e-mail field.
 */
public final class EmailResetCompleteListener implements OnCompleteListener {

    public final MaterialButton    sendButton;
    public final TextInputEditText emailInput;
    public final ProgressBar       progressBar;
    public final TextInputLayout   emailLayout;
    public final AppCompatActivity           context;
    public final View              formPanel;
    public final View              successPanel;
    public final TextView          messageView;
    public final String            email;

    public EmailResetCompleteListener(MaterialButton sendButton, TextInputEditText emailInput, ProgressBar progressBar, TextInputLayout emailLayout, AppCompatActivity context, View formPanel, View successPanel, TextView messageView, String email) {
        this.sendButton  = sendButton;
        this.emailInput  = emailInput;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.context     = context;
        this.formPanel   = formPanel;
        this.successPanel = successPanel;
        this.messageView = messageView;
        this.email       = email;
    }

    @Override
    public final void onComplete(Task task) {
        // Re-enabling comes before the result check, so both the success and the failure path
        // leave the form usable.
        sendButton.setEnabled(true);
        emailInput.setEnabled(true);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // On success the method returns here, so no error is set on the e-mail field.
        if (task.isSuccessful()) {
            if (formPanel    != null) formPanel.setVisibility(View.GONE);
            if (successPanel != null) successPanel.setVisibility(View.VISIBLE);
            if (messageView  != null) {
                messageView.setText(context.getString(R.string.reset_link_sent, email));
            }
            return;
        }

        Exception cause = task.getException();
        String friendly;

        // The branches are tried in order and the first match wins. For example, an AuthException
        // with code ERROR_USER_DISABLED gets the same no-account text as a missing user, while one
        // with an unlisted code falls through to its own localized message.
        if (cause instanceof InvalidUserException) {
            friendly = context.getString(R.string.reset_no_account);
        } else if (cause instanceof AuthException
                && "ERROR_USER_DISABLED".equals(((AuthException) cause).errorCode)) {
            friendly = context.getString(R.string.reset_no_account);
        } else if (cause instanceof AuthException
                && "ERROR_TOO_MANY_REQUESTS".equals(((AuthException) cause).errorCode)) {
            friendly = context.getString(R.string.reset_too_many_requests);
        } else if (cause instanceof InvalidCredentialsException) {
            friendly = context.getString(R.string.auth_invalid_email);
        } else if (cause instanceof NetworkException) {
            friendly = context.getString(R.string.reset_network_error);
        } else if (cause != null && cause.getLocalizedMessage() != null
                && !cause.getLocalizedMessage().isEmpty()) {
            // An exception not matched above shows its own localized message only when that
            // message is non-null and non-empty; otherwise, or when there is no exception at all,
            // the generic error below is used.
            friendly = cause.getLocalizedMessage();
        } else {
            friendly = context.getString(R.string.error_generic);
        }

        emailLayout.setError(friendly);
    }
}
