/*
 * Builds the sign-in screen from its layout, sets up a Google sign-in client only when a web
 * client id string resource is found, and attaches a SignInClickListener to each of the five
 * controls. A Google sign-in result returns through onActivityResult. The returned intent becomes
 * a SignInResult and then a completed Task; on success the ID token is exchanged for a Firebase
 * sign-in, whose completion goes to a MultiCallback. setLoading toggles the progress bar and every
 * clickable control together. navigateToHome replaces the task with HomeActivity. binding is
 * assigned in onCreate, so setLoading needs onCreate to have run first.
 */
package com.calratix.ui.auth;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import apierrors.ExceptionMapper;

import com.google.android.gms.auth.api.Auth;

import app.auth.ui.SignInClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MultiCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.calratix.ui.home.HomeActivity;

import credentials.GoogleCredential;

import databinding.SignInBinding;

import dialogs.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import signin.SignInClient;
import signin.SignInResult;

import views.ViewFinder;
import com.calratix.R;

/**
 * Public fields hold the view binding, the Google client and a credential; signInClient stays null
 * when no web client id resolves.
 */
public class SignInActivity extends AppCompatActivity {

    public static final int NO_REQUEST_CODE = 0;

    public SignInBinding binding;
    public SignInClient signInClient;


    public GoogleCredential authCredential;

    /**
     * Handles only the Google sign-in request: it rebuilds the result from the intent extras,
     * wraps it in an already-finished Task, and either starts the Firebase exchange or resets
     * loading and reports an error.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is handled here.
        if (requestCode != 9001) {
            return;
        }
        // Read the sign-in status and account from the returned intent.
        Status fallbackStatus = Status.RESULT_INTERNAL_ERROR;
        SignInResult result;
        // With no intent at all the result carries the internal-error status and no account.
        if (data == null) {
            result = new SignInResult(null, fallbackStatus);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            // The account decides success: an intent with an account counts as success whatever
            // its status extra says, while a missing account keeps the returned status, or the
            // internal-error one if that is absent too.
            if (signedInAccount == null) {
                result = new SignInResult(null, status != null ? status : fallbackStatus);
            } else {
                result = new SignInResult(signedInAccount, Status.RESULT_SUCCESS);
            }
        }
        Status resultStatus = result.status;
        GoogleSignInAccount resultAccount;
        Task<GoogleSignInAccount> completedTask;
        // Both a success status and a non-null account are needed; anything else becomes a failed
        // Task whose exception is built from the status.
        if (resultStatus.isSuccess() && (resultAccount = result.account) != null) {
            completedTask = Tasks.forResult(resultAccount);
        } else {
            completedTask = Tasks.forException(ApiExceptionUtil.fromStatus(resultStatus));
        }
        try {
            // getResult(ApiException.class) turns a failed status into an exception
            // so success and failure are handled in this single path.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                String idToken = account.getIdToken();
                if (idToken != null) {
                    GoogleCredential credential = new GoogleCredential(idToken, null);
                    // Exchange the Google token for a Firebase sign-in.
                    FirebaseAuth.getInstance().signInWithCredential(credential)
                            .addOnCompleteListener(this, new MultiCallback(23, this, credential));
                    // Returns with loading still on; the completion listener registered above
                    // receives the outcome.
                    return;
                }
            }
            // Reached when the account or its ID token is null, which ends in the generic error
            // toast.
            setLoading(false);
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
        } catch (ApiException exception) {
            // Google sign-in failed; surface the mapped error message.
            setLoading(false);
            showError(exception);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout root must be a NestedScrollView, because it is cast to one below; any other
        // root throws ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_sign_in, null, false);
        // Every view of the layout must be present; the first missing one aborts with its resource name.
        requireView(root, R.id.authLogo);
        MaterialButton secondaryButton = (MaterialButton) requireView(root, R.id.btnGoogle);
        MaterialButton primaryButton = (MaterialButton) requireView(root, R.id.btnPrimary);
        requireView(root, R.id.authCard);
        TextInputEditText emailInput = (TextInputEditText) requireView(root, R.id.etEmail);
        TextInputEditText passwordInput = (TextInputEditText) requireView(root, R.id.etPassword);
        requireView(root, R.id.ivEmailIcon);
        ProgressBar progressBar = (ProgressBar) requireView(root, R.id.progressAuth);
        requireView(root, R.id.rowEmail);
        requireView(root, R.id.rowPassword);
        requireView(root, R.id.rowLinks);
        requireView(root, R.id.rowTitle);
        TextInputLayout emailLayout = (TextInputLayout) requireView(root, R.id.tilEmail);
        TextInputLayout passwordLayout = (TextInputLayout) requireView(root, R.id.tilPassword);
        requireView(root, R.id.tvAuthHeadline);
        requireView(root, R.id.tvAuthOr);
        TextView primaryLinkView = (TextView) requireView(root, R.id.tvPrimaryLink);
        requireView(root, R.id.tvAuthPrompt);
        TextView secondaryLinkView = (TextView) requireView(root, R.id.tvForgotPassword);
        requireView(root, R.id.tvAuthSubtitle);
        TextView tertiaryLinkView = (TextView) requireView(root, R.id.tvGuest);
        requireView(root, R.id.tvAuthTitle);
        requireView(root, R.id.tvAuthTagline);
        NestedScrollView scrollView = (NestedScrollView) root;
        // Only the views used later go into the binding; the rest are checked for presence and
        // then dropped.
        binding = new SignInBinding(scrollView, secondaryButton, primaryButton, emailInput, passwordInput,
                progressBar, emailLayout, passwordLayout, primaryLinkView, secondaryLinkView, tertiaryLinkView);
        setContentView(scrollView);

        // Google sign-in is only set up when a web client id is configured.
        String webClientId = getGoogleWebClientId();

        // Any later use of signInClient has to allow for null here.
        if (webClientId == null) {
            signInClient = null;
        } else {
            // Build the sign-in options from the defaults with the web client id as server client id.
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
            new HashSet<>();
            new HashMap<>();
            Preconditions.checkNotNull(defaultOptions);
            // A new set is filled from the default scopes, so changes below leave DEFAULT_SIGN_IN
            // itself untouched.
            HashSet<Scope> scopes = new HashSet<>(defaultOptions.getScopes());
            String existingServerClientId = defaultOptions.getServerClientId();
            Account account = defaultOptions.getAccount();
            String optionsV = defaultOptions.v;
            HashMap extensions = GoogleSignInOptions.g(defaultOptions.getExtensions());
            String optionsX = defaultOptions.getLogSessionId();
            scopes.add(GoogleSignInOptions.z);
            // getGoogleWebClientId only returns trimmed, non-empty text, so this check holds
            // whenever this branch runs.
            Preconditions.checkNotEmpty(webClientId);
            // If the defaults already name a different server client id, this throws
            // IllegalArgumentException and onCreate fails.
            Preconditions.checkArgument(existingServerClientId == null || existingServerClientId.equals(webClientId),
                    "two different server client ids provided");
            if (scopes.contains(GoogleSignInOptions.C)) {
                Scope scope = GoogleSignInOptions.B;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.A);
            }
            // The list comes from the set, so it holds no duplicate scopes and has no set order.
            ArrayList<Scope> scopeList = new ArrayList<>(scopes);
            GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, scopeList, account, true,
                    defaultOptions.isServerAuthCodeRequested(), defaultOptions.isForceCodeForRefreshToken(), webClientId, optionsV, extensions, optionsX);
            signInClient = new SignInClient(this, Auth.GOOGLE_SIGN_IN_API, signInOptions, new ExceptionMapper(10));
        }

        binding.primaryLink.setOnClickListener(new SignInClickListener(this, 0));
        ((TextView) binding.secondaryLink).setOnClickListener(new SignInClickListener(this, 1));
        binding.primaryButton.setOnClickListener(new SignInClickListener(this, 2));
        binding.secondaryButton.setOnClickListener(new SignInClickListener(this, 3));
        binding.tertiaryLink.setOnClickListener(new SignInClickListener(this, 4));

        // Show the anonymous-disabled help once when the caller asks for it.
        if (getIntent().getBooleanExtra("extra_show_anonymous_disabled_help", false)) {
            // The extra is removed from the activity's own intent, so a recreated activity, for
            // example after rotation, does not show the dialog again.
            getIntent().removeExtra("extra_show_anonymous_disabled_help");
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
            dialogBuilder.setTitle(R.string.auth_anonymous_disabled_title);
            dialogBuilder.setMessage(R.string.auth_anonymous_disabled_message);
            // A null listener means the OK button only dismisses the dialog.
            dialogBuilder.setPositiveButton(android.R.string.ok, null);
            dialogBuilder.show();
        }
    }

    /**
     * Looks up a child by id and throws NullPointerException naming the resource when it is
     * absent, so a bad layout fails in onCreate rather than at first use.
     */
    private static View requireView(View root, int id) {
        View child = (View) ViewFinder.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Tries google_web_client_id first, then default_web_client_id. Both are looked up by name, so
     * a missing resource gives id 0 and is skipped. Blank values are skipped after trimming: with
     * "  " in the first and a real id in the second, the second is returned. Null means neither
     * gave usable text.
     */
    @Nullable
    private String getGoogleWebClientId() {
        Context context = this;
        int clientIdResId = context.getResources().getIdentifier("google_web_client_id", "string", context.getPackageName());
        if (clientIdResId != 0) {
            String value = context.getString(clientIdResId).trim();
            if (!value.isEmpty()) {
                return value;
            }
        }
        int defaultWebClientIdResId = context.getResources().getIdentifier("default_web_client_id", "string", context.getPackageName());
        if (defaultWebClientIdResId != 0) {
            String value = context.getString(defaultWebClientIdResId).trim();
            if (!value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    public final void navigateToHome() {
        // Replace the task so back from HomeActivity does not return
        // to the authentication form.
        Intent homeIntent = new Intent(SignInActivity.this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The delete-account flag is forwarded only when set to true, so HomeActivity sees it only
        // if the caller asked for it.
        if (getIntent().getBooleanExtra("extra_after_signin_delete_account", false)) {
            homeIntent.putExtra("extra_after_signin_delete_account", true);
        }
        startActivity(homeIntent);
        // Finishing keeps this activity from staying alive behind the cleared task.
        finish();
    }

    /**
     * One flag drives both sides: loading shows the progress bar and disables both buttons and all
     * three links, and false hides the bar and re-enables them. The text fields are left alone.
     */
    public final void setLoading(boolean loading) {
        ((ProgressBar) binding.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
        View primaryButton = binding.primaryButton;
        boolean enabled = !loading;
        primaryButton.setEnabled(enabled);
        binding.secondaryButton.setEnabled(enabled);
        binding.primaryLink.setEnabled(enabled);
        ((TextView) binding.secondaryLink).setEnabled(enabled);
        binding.tertiaryLink.setEnabled(enabled);
    }

    /**
     * A null exception, or one with no localized message, ends in the generic error text.
     */
    public final void showError(@Nullable Exception exception) {
        // Developer errors get their own message; otherwise fall back
        // to the exception's message if present.
        if (exception instanceof ApiException && ((ApiException) exception).getStatusCode() == CommonStatusCodes.DEVELOPER_ERROR) {
            Toast.makeText(this, R.string.auth_google_misconfigured, Toast.LENGTH_LONG).show();
            return;
        }
        String message = exception != null && exception.getLocalizedMessage() != null
                ? exception.getLocalizedMessage() : getString(R.string.error_generic);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
