/*
 * Drives the sign-in screen through its real views and the app's auth and Firestore back ends, one
 * journey per test. Each test calls freshStart and adds accounts through FirebaseAuth's static
 * helpers. It then opens SignInActivity, types into the binding's inputs and clicks, draining the
 * looper after each tap. Results are read from field errors, toasts, dialogs, the started-intent
 * record and the users/{uid} profile document. The helpers are package-level, so LoginRequiredTest
 * and SignUpTest reuse the same steps.
 */
package com.calratix.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.auth.ui.EmailResetCompleteListener;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.home.HomeActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10 e-mail sign-in, J12 forgot-password sheet, J13 guest, J14 Google sign-in: from the sign-in screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {

    /** The sign-in screen as the login-required dialog and log-out open it. */
    static SignInActivity openSignIn() {
        return AppTestSupport.launch(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
    }

    static void type(SignInActivity a, String email, String password) {
        // These calls only fill the fields; nothing is submitted until a button is clicked.
        a.binding.emailInput.setText(email);
        a.binding.passwordInput.setText(password);
    }

    static void click(View v) {
        v.performClick();
        // The drain after each click lets auth results, toasts, dialogs and started intents arrive
        // before the assertions.
        AppTestSupport.idle();
    }

    static void assertWentHome(Activity a) {
        Intent home = AppTestSupport.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TASK must be set among the flags, so the task's earlier screens are cleared when
        // Home starts.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }

    static Map<String, Object> profile(String uid) {
        // Reads users/{uid} directly from the Firestore store field, without a query or listener.
        return FirebaseFirestore.getInstance().store.read("users/" + uid);
    }

    @Test
    public void emailSignInShowsFieldErrorsAndWrongPasswordThenGoesHome() throws Exception {
        AppTestSupport.freshStart();
        // The returned uid is later compared with the signed-in user.
        String uid = FirebaseAuth.addAccount("amy@example.com", "secret123", "Amy");
        SignInActivity a = openSignIn();
        TextInputLayout emailLayout = a.binding.emailLayout, passwordLayout = a.binding.passwordLayout;

        // An address with nothing after @ must be rejected on the e-mail layout before any sign-in
        // is tried.
        type(a, "amy@", "secret123");
        click(a.binding.primaryButton);
        // The expected text is looked up by resource id, so the test follows whatever the string
        // resources hold.
        assertEquals(a.getString(2131951706), String.valueOf(emailLayout.getError()));

        // The padded address no longer raises the e-mail error, and the five-character password
        // now gets the password layout's error.
        type(a, " amy@example.com ", "abc12");
        click(a.binding.primaryButton);
        assertNull(emailLayout.getError());
        assertEquals(a.getString(2131951707), String.valueOf(passwordLayout.getError()));

        // A well-formed but wrong password reaches the auth back end. Its message is toasted as
        // is, the spinner hides, the button is enabled again and nothing is started.
        type(a, "amy@example.com", "wrong-pass");
        click(a.binding.primaryButton);
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertTrue(a.binding.primaryButton.isEnabled());
        assertNull(AppTestSupport.nextStarted());

        // The padded address again; the uid match shows the trimmed account was signed in.
        type(a, " amy@example.com ", "secret123");
        click(a.binding.primaryButton);
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        // After sign-in the profile holds the account's e-mail, its display name and a createdAt
        // value.
        assertEquals("amy@example.com", profile(uid).get("email"));
        assertEquals("Amy", profile(uid).get("displayName"));
        assertNotNull(profile(uid).get("createdAt"));
        assertWentHome(a);
    }

    @Test
    public void forgotPasswordSheetPrefillsSendsAndShowsErrors() throws Exception {
        AppTestSupport.freshStart();
        FirebaseAuth.addAccount("amy@example.com", "secret123", "Amy");
        SignInActivity a = openSignIn();
        // The padded address is carried into the reset sheet; the password field can stay empty.
        type(a, "  nobody@example.com ", "");
        click(a.binding.secondaryLink);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TextInputEditText email = sheet.findViewById(R.id.etResetEmail);
        TextInputLayout layout = sheet.findViewById(R.id.tilResetEmail);
        View send = sheet.findViewById(R.id.btnResetSend);
        // The sheet's field holds the trimmed address with the cursor at its end.
        assertEquals("nobody@example.com", email.getText().toString());
        assertEquals(email.length(), email.getSelectionStart());

        // An address with no account gives an error on the sheet's layout, and both send and the
        // field stay enabled for another try.
        click(send);
        assertEquals(a.getString(2131951728), String.valueOf(layout.getError()));
        assertTrue(send.isEnabled() && email.isEnabled());

        // With no dot after @, the same resource as the sign-in form's e-mail check is expected.
        email.setText("amy@example");
        click(send);
        assertEquals(a.getString(2131951706), String.valueOf(layout.getError()));

        // The trailing space is trimmed. The form panel hides and the success panel shows the
        // address inside the formatted message.
        email.setText("amy@example.com ");
        click(send);
        assertEquals(View.GONE, sheet.findViewById(R.id.resetFormPanel).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.resetSuccessPanel).getVisibility());
        assertEquals(a.getString(2131951737, "amy@example.com"), ((TextView) sheet.findViewById(R.id.tvResetSuccess)).getText().toString());
        // The first recorded send must carry the trimmed address as its second element.
        assertEquals("amy@example.com", FirebaseAuth.SENT_EMAILS.get(0)[1]);

        click(sheet.findViewById(R.id.btnResetOpenMail));
        Intent mail = AppTestSupport.nextStarted();
        // Open-mail starts MAIN with CATEGORY_APP_EMAIL, which lets the system pick an e-mail app.
        assertEquals(Intent.ACTION_MAIN, mail.getAction());
        assertTrue(mail.hasCategory(Intent.CATEGORY_APP_EMAIL));
        click(sheet.findViewById(R.id.btnResetClose));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void resetErrorsForTooManyRequestsAndNetwork() throws Exception {
        AppTestSupport.freshStart();
        SignInActivity a = openSignIn();
        click(a.binding.secondaryLink);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextInputLayout layout = sheet.findViewById(R.id.tilResetEmail);
        // The completion listener is built by hand from the sheet's views, so failed tasks can be
        // fed to it without any auth call.
        EmailResetCompleteListener done = new EmailResetCompleteListener(sheet.findViewById(R.id.btnResetSend),
                sheet.findViewById(R.id.etResetEmail), sheet.findViewById(R.id.progressReset), layout, a,
                sheet.findViewById(R.id.resetFormPanel), sheet.findViewById(R.id.resetSuccessPanel),
                sheet.findViewById(R.id.tvResetSuccess), "amy@example.com");
        // Each failure maps to its own resource: ERROR_TOO_MANY_REQUESTS to one, and
        // NetworkException to another that replaces it on the same layout.
        done.onComplete(Tasks.forException(new authsdk.AuthException("ERROR_TOO_MANY_REQUESTS", "blocked")));
        assertEquals(a.getString(2131951729), String.valueOf(layout.getError()));
        done.onComplete(Tasks.forException(new appcore.NetworkException("offline")));
        assertEquals(a.getString(2131951727), String.valueOf(layout.getError()));
        // After a failure the form panel stays visible for a retry.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.resetFormPanel).getVisibility());
    }

    @Test
    public void continueAsGuestSignsInAnonymouslyAndGoesHome() throws Exception {
        AppTestSupport.freshStart();
        // Signing out removes any user left by freshStart, so an anonymous user below can only
        // come from the link.
        FirebaseAuth.getInstance().signOut();
        SignInActivity a = openSignIn();
        click(a.binding.tertiaryLink);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(user != null && user.isAnonymous());
        assertWentHome(a);
    }

    @Test
    public void guestDisabledShowsHelpDialog() throws Exception {
        AppTestSupport.freshStart();
        FirebaseAuth.getInstance().signOut();
        // With anonymous sign-in off, the link must show a dialog, leave no user, keep the link
        // enabled and start nothing.
        FirebaseAuth.anonymousSignInEnabled = false;
        SignInActivity a = openSignIn();
        click(a.binding.tertiaryLink);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(2131951682), String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals(a.getString(2131951681), String.valueOf(shadowOf(dialog).getMessage()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(a.binding.tertiaryLink.isEnabled());
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void googleSignInThroughStandInClientGoesHome() throws Exception {
        AppTestSupport.freshStart();
        SignInActivity a = openSignIn();
        click(a.binding.secondaryButton);
        // The Google button starts an intent for a result, with request code 9001 and the
        // GOOGLE_SIGN_IN action, and the spinner shows while the test waits.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
        assertEquals(View.VISIBLE, a.binding.progressBar.getVisibility());

        // receiveResult delivers the data intent to the activity as if the picker returned that
        // account.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, GoogleSignInClient.resultIntent("gina@gmail.com", "Gina"));
        AppTestSupport.idle();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("gina@gmail.com", user.getEmail());
        // Google sign-in writes the profile with the name from the result.
        assertEquals("Gina", profile(user.getUid()).get("displayName"));
        assertWentHome(a);
    }

    @Test
    public void googleCollisionShowsLinkDialogAndPasswordSignInLinks() throws Exception {
        AppTestSupport.freshStart();
        // A password account with the same address makes the Google credential collide with it.
        String uid = FirebaseAuth.addAccount("amy@example.com", "secret123", "Amy");
        SignInActivity a = openSignIn();
        click(a.binding.secondaryButton);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, GoogleSignInClient.resultIntent("amy@example.com", "Amy G"));
        AppTestSupport.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.auth_link_google_title), String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        // The pending Google credential is held on authCredential while the link dialog is open.
        assertNotNull(a.authCredential);

        // Accepting moves focus to the password field and toasts a string resource.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertTrue(a.binding.passwordInput.hasFocus());
        assertEquals(a.getString(2131951702), ShadowToast.getTextOfLatestToast());

        // Password sign-in while a credential is pending links it and clears authCredential before
        // going home.
        type(a, "amy@example.com", "secret123");
        click(a.binding.primaryButton);
        assertNull(a.authCredential);
        assertWentHome(a);
        // The Google account is now linked: a later Google sign-in reaches the same user.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCredential(new credentials.GoogleCredential("stub-google:amy@example.com", null));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void googleCancelledOrDeclinedLinkLeavesFormUsable() throws Exception {
        AppTestSupport.freshStart();
        FirebaseAuth.addAccount("amy@example.com", "secret123", "Amy");
        SignInActivity a = openSignIn();
        click(a.binding.secondaryButton);
        // A cancelled result with no data hides the spinner, enables the Google button again and
        // shows a toast whose text is not checked.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.idle();
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertTrue(a.binding.secondaryButton.isEnabled());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        click(a.binding.secondaryButton);
        // A null name still collides with the existing account, so the link dialog appears.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                GoogleSignInClient.resultIntent("amy@example.com", null));
        AppTestSupport.idle();
        // Declining drops the pending credential and leaves the form enabled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle();
        assertNull(a.authCredential);
        assertTrue(a.binding.primaryButton.isEnabled());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The user may be none or anonymous, because this test does not sign out what freshStart
        // left.
        assertTrue(user == null || user.isAnonymous());
    }
}
