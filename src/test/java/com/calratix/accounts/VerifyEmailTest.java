/*
 * Drives the verify-e-mail screen in Robolectric after a full sign-up, counting the verification
 * mails recorded in FirebaseAuth.SENT_EMAILS. signUpAndOpen reuses the sign-up test's helper and
 * launches the activity with the intent that sign-up started, so the screen gets the new account
 * exactly as sign-up hands it over. One test walks through resend, check, open-mail and sign-out
 * in that order. The other marks the e-mail verified while the screen is in the background and
 * expects the return to route to Home. Each test begins with freshStart, so the mail count starts
 * from the sign-up alone.
 */
package com.calratix.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.auth.VerifyEmailActivity;
import com.calratix.ui.home.HomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J15 verify-e-mail screen, as sign-up opens it for the new account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VerifyEmailTest {

    /**
     * Counts only entries whose kind (index 0) is "verify" and whose recipient (index 1) is the
     * sign-up address, so mails of other kinds or to other addresses never change the count.
     */
    static int verifyMails() {
        int n = 0;
        for (String[] m : FirebaseAuth.SENT_EMAILS) if (m[0].equals("verify") && m[1].equals("new@example.com")) n++;
        return n;
    }

    static VerifyEmailActivity signUpAndOpen() {
        SignUpTest.signUp();
        Intent next = AppTestSupport.nextStarted();
        return AppTestSupport.launch(VerifyEmailActivity.class, next);
    }

    @Test
    public void verifyScreenResendsOpensMailAndSignsOut() throws Exception {
        AppTestSupport.freshStart();
        VerifyEmailActivity a = signUpAndOpen();
        assertEquals(a.getString(R.string.verify_message, "new@example.com"), ((TextView) a.findViewById(R.id.verifyMessage)).getText().toString());
        // Sign-up itself already sent one verification mail, so the count starts at 1 and each
        // later send adds exactly one.
        assertEquals(1, verifyMails());

        SignInTest.click(a.findViewById(R.id.verifyResendButton));
        assertEquals(2, verifyMails());
        assertEquals(a.getString(R.string.verify_sent), ShadowToast.getTextOfLatestToast());
        // The account is still unverified, so the check button also sends a mail (count 3). It
        // stays enabled afterwards so the user can check again.
        SignInTest.click(a.findViewById(R.id.verifyCheckButton));
        assertEquals(3, verifyMails());
        assertTrue(a.findViewById(R.id.verifyCheckButton).isEnabled());

        SignInTest.click(a.findViewById(R.id.verifyOpenMailButton));
        Intent mail = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_MAIN, mail.getAction());
        assertTrue(mail.hasCategory(Intent.CATEGORY_APP_EMAIL));

        SignInTest.click(a.findViewById(R.id.verifySignOutButton));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent signIn = AppTestSupport.nextStarted();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // The CLEAR_TASK flag on the sign-in intent means Back can't return to the verify screen
        // after sign-out.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void verifiedOnReturnGoesHome() throws Exception {
        AppTestSupport.freshStart();
        SignUpTest.signUp();
        ActivityController<VerifyEmailActivity> c = Robolectric.buildActivity(VerifyEmailActivity.class, AppTestSupport.nextStarted()).setup();
        AppTestSupport.idle();
        // With the e-mail still unverified, setting up and idling the screen starts nothing.
        assertNull(AppTestSupport.nextStarted());
        FirebaseAuth.markEmailVerified("new@example.com");
        // Stepping the lifecycle through restart and resume mimics the user coming back from the
        // mail app; the screen then finds the account verified and goes to Home.
        c.pause().stop().restart().start().resume();
        AppTestSupport.idle();
        assertEquals(HomeActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }
}
