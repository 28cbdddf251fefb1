/*
 * Click handler for the sign-up screen's buttons, with the kind fixed at construction choosing the
 * action. The create-account kind clears every field error, reads the bound inputs and validates
 * them in a fixed order, stopping at the first failure. Only when all checks pass does it switch
 * loading on and start the account-creation Task. That Task's result goes to a listener scoped to
 * the activity, together with the entered name and e-mail.
 */
package app.auth.ui;

import transport.AuthCompletionRunnable;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.auth.SignUpActivity;

import authsdk.EmailOperation;
import com.calratix.R;

/**
 * SignUpClickListener
 *
 * Kinds:
 *   0  starts SignInActivity and calls finish().
 *   1  validates all inputs client-side, then creates a new account with
 *      e-mail and password through FirebaseAuth.
 *   any other kind shows a "Use Google on Sign in screen" toast.
 */
public final class SignUpClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 and 1 shows the Google toast.
     */
    public final int          kind;
    public final SignUpActivity activity;

    // ── Construction ─────────────────────────────────────────────────────────

    public SignUpClickListener(SignUpActivity activity, int kind) {
        this.kind         = kind;
        this.activity     = activity;
    }

    // ── View.OnClickListener ──────────────────────────────────────────────────

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                // Finishing after starting sign-in closes the sign-up screen, so going back from
                // sign-in does not return to it.
                activity.startActivity(new Intent(activity, SignInActivity.class));
                activity.finish();
            }
            case 1 -> {
                ((TextInputLayout) activity.binding.nameLayout).setError(null);
                ((TextInputLayout) activity.binding.emailLayout).setError(null);
                ((TextInputLayout) activity.binding.passwordLayout).setError(null);
                ((TextInputLayout) activity.binding.confirmPasswordLayout).setError(null);
                // E-mail and name are trimmed, but both passwords are taken exactly as typed, so a
                // trailing space counts toward length and can make them differ.
                String email = String.valueOf(((TextInputEditText) activity.binding.emailInput).getText()).trim();
                String password = String.valueOf(((TextInputEditText) activity.binding.passwordInput).getText());
                String confirmPassword = String.valueOf(((TextInputEditText) activity.binding.confirmPasswordInput).getText());
                String name = String.valueOf(((TextInputEditText) activity.binding.nameInput).getText()).trim();
                // Validation order is name, e-mail, password length, confirmation match, then
                // terms checkbox; for example, an empty name together with a bad e-mail shows only
                // the name error.
                if (TextUtils.isEmpty(name)) {
                    ((TextInputLayout) activity.binding.nameLayout).setError(activity.getString(R.string.auth_name_required));
                } else if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // Five characters fail and six pass; the length check comes before the match
                    // check, so a short password that matches its confirmation still shows the
                    // too-short error.
                    if (!TextUtils.isEmpty(password) && password.length() >= 6) {
                        if (!password.equals(confirmPassword)) {
                            ((TextInputLayout) activity.binding.confirmPasswordLayout).setError(activity.getString(R.string.auth_passwords_mismatch));
                        } else if (!((CheckBox) activity.binding.termsCheckBox).isChecked()) {
                            // A missing terms acceptance is reported as a toast rather than as a
                            // field error.
                            Toast.makeText(activity, R.string.auth_accept_terms, Toast.LENGTH_LONG).show();
                        } else {
                            // Loading is switched on only once every check has passed.
                            activity.setLoading(true);
                            FirebaseAuth auth = FirebaseAuth.getInstance();
                            Preconditions.checkNotEmpty(email);
                            Preconditions.checkNotEmpty(password);
                            new EmailOperation(auth, email, password, 0).start(auth, auth.getTenantId(), auth.m)
                                    .addOnCompleteListener(activity, new AuthCompletionRunnable(activity, name, email, 14));
                        }
                    } else {
                        ((TextInputLayout) activity.binding.passwordLayout).setError(activity.getString(R.string.auth_password_short));
                    }
                } else {
                    ((TextInputLayout) activity.binding.emailLayout).setError(activity.getString(R.string.auth_invalid_email));
                }
            }
            default -> Toast.makeText(activity, "Use Google on Sign in screen", Toast.LENGTH_SHORT).show();
        }
    }
}
