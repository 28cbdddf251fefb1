/*
 * Drives the sign-up form opened from the sign-in screen's primary link, checking one field rule
 * per submit before a full valid attempt. fill sets every field and the terms box, then clicks
 * submit with a looper drain, so each call is one attempt. A valid attempt must create the
 * account, write the users/{uid} profile, request the verify screen and finish the form. A taken
 * address must leave the form usable.
 */
package com.calratix.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.calratix.AppTestSupport;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.auth.SignUpActivity;
import com.calratix.ui.auth.VerifyEmailActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J11 sign-up, from the sign-in screen's "Create account" link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpTest {

    static SignUpActivity openFromSignIn() {
        SignInActivity signIn = SignInTest.openSignIn();
        // The intent is checked for SignUpActivity and then launched by hand.
        SignInTest.click(signIn.binding.primaryLink);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(SignUpActivity.class, next);
    }

    static void fill(SignUpActivity a, String name, String email, String password, String confirm, boolean terms) {
        a.binding.nameInput.setText(name);
        a.binding.emailInput.setText(email);
        a.binding.passwordInput.setText(password);
        a.binding.confirmPasswordInput.setText(confirm);
        a.binding.termsCheckBox.setChecked(terms);
        SignInTest.click(a.binding.primaryButton);
    }

    /** A valid sign-up of new@example.com; the verify screen's intent is next. */
    static void signUp() {
        fill(openFromSignIn(), "New Cook", "new@example.com", "secret123", "secret123", true);
    }

    @Test
    public void signUpChecksEachFieldThenCreatesAccountProfileAndOpensVerify() throws Exception {
        AppTestSupport.freshStart();
        SignUpActivity a = openFromSignIn();
        // Each later call fixes the field that failed before. The order checked is a blank name,
        // then the e-mail, the password length, the confirmation match and the terms box.
        fill(a, "  ", "sam@example.com", "secret123", "secret123", true);
        assertEquals(a.getString(2131951697), String.valueOf(a.binding.nameLayout.getError()));
        fill(a, "Sam", "sam@", "secret123", "secret123", true);
        // The name error clears once a later submit has a valid name.
        assertNull(a.binding.nameLayout.getError());
        assertEquals(a.getString(2131951706), String.valueOf(a.binding.emailLayout.getError()));
        fill(a, "Sam", "sam@example.com", "12345", "12345", true);
        assertEquals(a.getString(2131951707), String.valueOf(a.binding.passwordLayout.getError()));
        // A confirmation with a trailing space must not match, so the passwords are compared
        // without trimming.
        fill(a, "Sam", "sam@example.com", "secret123", "secret123 ", true);
        assertEquals(a.getString(2131951694), String.valueOf(a.binding.confirmPasswordLayout.getError()));
        // Unchecked terms give a toast rather than a field error, and no account is created.
        fill(a, "Sam", "sam@example.com", "secret123", "secret123", false);
        assertEquals(a.getString(2131951678), ShadowToast.getTextOfLatestToast());
        assertFalse(FirebaseAuth.accountEmails().contains("sam@example.com"));

        // The padded name and address come out trimmed on the user and in the profile.
        fill(a, " Sam Cook ", " sam@example.com ", "secret123", "secret123", true);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("sam@example.com", user.getEmail());
        assertEquals("Sam Cook", user.getDisplayName());
        Map<String, Object> profile = FirebaseFirestore.getInstance().store.read("users/" + user.getUid());
        assertEquals(user.getUid(), profile.get("uid"));
        assertEquals("sam@example.com", profile.get("email"));
        assertEquals("Sam Cook", profile.get("displayName"));
        assertNotNull(profile.get("createdAt"));
        Intent next = AppTestSupport.nextStarted();
        assertEquals(VerifyEmailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emailInUseIsShownAndFormStaysUsable() throws Exception {
        AppTestSupport.freshStart();
        FirebaseAuth.addAccount("sam@example.com", "secret123", "Sam");
        SignUpActivity a = openFromSignIn();
        // The address is taken, so the back end's message is toasted as is and the spinner, button
        // and terms box are restored.
        fill(a, "Sam", "sam@example.com", "secret123", "secret123", true);
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertTrue(a.binding.primaryButton.isEnabled() && a.binding.termsCheckBox.isEnabled());
        assertNull(AppTestSupport.nextStarted());
    }
}
