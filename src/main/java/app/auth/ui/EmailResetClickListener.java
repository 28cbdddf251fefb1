/*
 * Click handler for the password-reset form that checks the typed e-mail, locks the form, shows
 * progress and asks FirebaseAuth to send a reset e-mail. The returned Task goes to
 * EmailResetCompleteListener, which gets the same views and unlocks them when the request
 * finishes, so the two classes share the form's enabled and visible state across the asynchronous
 * call.
 */
package app.auth.ui;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

import authsdk.ActionSettings;
import authsdk.EmailOperation;

import authsettings.ActionSettingsBuilder;
import com.calratix.R;

/**
 * EmailResetClickListener
 *
 * Validates the e-mail field and sends a password-reset e-mail through
 * FirebaseAuth; the result is handled by EmailResetCompleteListener.
 */
public final class EmailResetClickListener implements View.OnClickListener {

    public final TextInputLayout   emailLayout;
    public final TextInputEditText emailInput;
    public final AppCompatActivity           activity;
    public final MaterialButton    sendButton;
    public final ProgressBar       progressBar;
    public final View              formPanel;
    public final View              successPanel;
    public final TextView          messageView;

    public EmailResetClickListener(TextInputLayout emailLayout, TextInputEditText emailInput,AppCompatActivity activity, MaterialButton sendButton,ProgressBar progressBar,View formPanel,View successPanel,TextView messageView) {
        this.emailLayout = emailLayout;
        this.emailInput  = emailInput;
        this.activity    = activity;
        this.sendButton  = sendButton;
        this.progressBar = progressBar;
        this.formPanel   = formPanel;
        this.successPanel = successPanel;
        this.messageView = messageView;
    }

    @Override
    public final void onClick(View view) {
        // Without the e-mail field and its layout there is nothing to read or mark, so the click
        // is dropped silently.
        if(emailLayout == null || emailInput == null) return;

        emailLayout.setError(null);
        String email = emailInput.getText() != null? emailInput.getText().toString().trim() : "";

        // Surrounding spaces are trimmed before matching, so padding alone never causes a
        // rejection. A blank field, or text that does not fit the e-mail pattern, shows the error
        // and sends nothing.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailLayout.setError(activity.getString(R.string.auth_invalid_email));
            return;
        }

        // Disabling the button and field stops a second request, and any edit to the address,
        // while this one is in flight; only the completion listener turns them back on.
        sendButton.setEnabled(false);
        emailInput.setEnabled(false);

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        FirebaseAuth auth = FirebaseAuth.getInstance();
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(email);
        ActionSettings settings = new ActionSettings(new ActionSettingsBuilder(13));
        settings.requestType = 1;
        // The result is not examined here: success or failure reaches the completion listener,
        // which also gets the trimmed e-mail for its success message.
        Task task = new EmailOperation(auth, email, settings, 2).start(auth, auth.getTenantId(), auth.k);
        task.addOnCompleteListener(new EmailResetCompleteListener(sendButton, emailInput, progressBar, emailLayout, activity,formPanel, successPanel,messageView, email));
    }
}
