/*
 * Click handler behind the sign-in screen's buttons, one instance per button, with the kind fixed
 * at construction selecting the action. It reads and writes the activity's bound inputs and
 * layouts and switches the activity's loading state on before each network call. Each asynchronous
 * result goes to a separate listener bound to the activity. The reset kind builds a bottom sheet
 * and wires its buttons to EmailResetClickListener and two other listeners, so the sheet's views
 * are shared between the send step and the completion step.
 */
package app.auth.ui;

import app.callback.MultiCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.auth.SignUpActivity;

import app.subscription.ui.DialogDismissListener;

import authsdk.EmailSignInOperation;

import callbacks.HostCompleteListener;

import clicks.HostClickListener;

import googlesignin.GoogleAccountClient;

import sheet.SheetDialog;

import signinintent.SignInIntentFactory;
import com.calratix.R;

/**
 * SignInClickListener
 *
 * Kinds:
 *   0  opens SignUpActivity.
 *   1  shows the password-reset sheet, prefilled with the typed e-mail.
 *   2  validates e-mail and password and signs in with them.
 *   3  starts the Google sign-in intent with request code 9001.
 *   any other kind runs FirebaseAuth.signInAnonymously() with the loading state on.
 */
public final class SignInClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls through to anonymous sign-in.
     */
    public final int          kind;

    public final SignInActivity activity;


    // ── Construction ─────────────────────────────────────────────────────────


    public SignInClickListener(SignInActivity activity, int kind) {
        this.kind         = kind;
        this.activity     = activity;
    }

    // ── View.OnClickListener ──────────────────────────────────────────────────

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> activity.startActivity(new Intent(activity, SignUpActivity.class));
            case 1 -> {
                ((TextInputLayout) activity.binding.emailLayout).setError(null);
                ((TextInputLayout) activity.binding.passwordLayout).setError(null);
                // Errors on the main form are cleared first, then the trimmed e-mail is carried
                // into the sheet; a blank entry becomes null, so the sheet field is left empty.
                String prefill = String.valueOf(((TextInputEditText) activity.binding.emailInput).getText()).trim();
                if (prefill.isEmpty()) {
                    prefill = null;
                }
                SheetDialog dialog = new SheetDialog(activity);
                // The content is inflated without a parent and then set on the dialog, so the
                // views below are looked up inside that content rather than in the activity.
                View content = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_reset_password, null, false);
                dialog.setContentView(content);
                TextInputLayout emailLayout = (TextInputLayout) content.findViewById(R.id.tilResetEmail);
                TextInputEditText emailInput = (TextInputEditText) content.findViewById(R.id.etResetEmail);
                MaterialButton sendButton = (MaterialButton) content.findViewById(R.id.btnResetSend);
                View dismissButton = (MaterialButton) content.findViewById(R.id.btnResetClose);
                View actionButton = (MaterialButton) content.findViewById(R.id.btnResetOpenMail);
                ProgressBar progressBar = (ProgressBar) content.findViewById(R.id.progressReset);
                View formPanel = content.findViewById(R.id.resetFormPanel);
                View successPanel = content.findViewById(R.id.resetSuccessPanel);
                TextView messageView = (TextView) content.findViewById(R.id.tvResetSuccess);
                // The cursor is placed at an index equal to the prefill's length, so typing
                // continues at the end of the text.
                if (emailInput != null && prefill != null && !prefill.isEmpty()) {
                    emailInput.setText(prefill);
                    emailInput.setSelection(prefill.length());
                }
                // Each button is wired only if the layout contains it. The send listener receives
                // every reset view, and it or its completion listener null-checks the progress
                // bar, panels and message view before use.
                if (sendButton != null) {
                    sendButton.setOnClickListener(new EmailResetClickListener(emailLayout, emailInput, activity,
                            sendButton, progressBar, formPanel, successPanel, messageView));
                }
                if (actionButton != null) {
                    actionButton.setOnClickListener(new HostClickListener(activity, 8));
                }
                if (dismissButton != null) {
                    dismissButton.setOnClickListener(new DialogDismissListener(dialog, 2));
                }
                dialog.show();
            }
            case 2 -> {
                ((TextInputLayout) activity.binding.emailLayout).setError(null);
                ((TextInputLayout) activity.binding.passwordLayout).setError(null);
                // Only the e-mail is trimmed; the password keeps any spaces, and they count toward
                // its length.
                String email = String.valueOf(((TextInputEditText) activity.binding.emailInput).getText()).trim();
                String password = String.valueOf(((TextInputEditText) activity.binding.passwordInput).getText());
                // Checks stop at the first failure, so an invalid e-mail sets only the e-mail
                // error. Only a valid e-mail leads on to the password check, where five characters
                // fail and six pass.
                if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    if (!TextUtils.isEmpty(password) && password.length() >= 6) {
                        // Loading is switched on only after both checks pass, so a rejected form
                        // never enters the loading state.
                        activity.setLoading(true);
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        Preconditions.checkNotEmpty(email);
                        Preconditions.checkNotEmpty(password);
                        String authId = auth.getTenantId();
                        // The listener is registered with the activity, so the Tasks library
                        // removes it when that activity stops; it also receives the e-mail used
                        // for sign-in.
                        new EmailSignInOperation(auth, email, false, null, password, authId).start(auth, authId, auth.l)
                                .addOnCompleteListener(activity, new MultiCallback(24, activity, email));
                    } else {
                        ((TextInputLayout) activity.binding.passwordLayout).setError(activity.getString(R.string.auth_password_short));
                    }
                } else {
                    ((TextInputLayout) activity.binding.emailLayout).setError(activity.getString(R.string.auth_invalid_email));
                }
            }
            case 3 -> {
                // Without a Google client the user only sees a toast, and loading stays off.
                if (activity.signInClient == null) {
                    Toast.makeText(activity, R.string.auth_google_unavailable, Toast.LENGTH_LONG).show();
                } else {
                    activity.setLoading(true);
                    GoogleAccountClient client = activity.signInClient;
                    Context applicationContext = client.getApplicationContext();
                    // The client's sign-in mode chooses the intent. Mode 3 (index 2) uses the
                    // APPAUTH_SIGN_IN action, mode 4 (index 3) uses the factory's intent
                    // unchanged, and any other non-zero mode gets the NO_IMPL action.
                    int mode = client.getSignInMode();
                    int index = mode - 1;
                    // A mode of 0 throws a NullPointerException, so no intent is built and no
                    // activity is started.
                    if (mode == 0) {
                        throw null;
                    }
                    Intent intent;
                    if (index != 2) {
                        if (index != 3) {
                            GoogleSignInOptions options = (GoogleSignInOptions) client.getApiOptions();
                            SignInIntentFactory.logger.debug("getNoImplementationSignInIntent()", new Object[0]);
                            intent = SignInIntentFactory.createIntent(applicationContext, options);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = SignInIntentFactory.createIntent(applicationContext,
                                    (GoogleSignInOptions) client.getApiOptions());
                        }
                    } else {
                        GoogleSignInOptions options = (GoogleSignInOptions) client.getApiOptions();
                        SignInIntentFactory.logger.debug("getFallbackSignInIntent()", new Object[0]);
                        intent = SignInIntentFactory.createIntent(applicationContext, options);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                    // The result comes back to the activity's onActivityResult under request code
                    // 9001, which tells it apart from other results.
                    activity.startActivityForResult(intent, 9001);
                }
            }
            default -> {
                // As with e-mail sign-in, the result listener is scoped to the activity.
                activity.setLoading(true);
                FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(activity, new HostCompleteListener(activity, 5));
            }
        }
    }





}
