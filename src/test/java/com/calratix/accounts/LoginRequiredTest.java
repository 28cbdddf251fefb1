/*
 * Checks the dialog shown when a guest taps a Home tab whose screen needs an account. After
 * freshStart, openTab asserts the current user is anonymous, opens Home, discards the intents Home
 * fired while starting, taps the tab and launches the screen it requested. Each test then presses
 * one dialog button and checks which screen is requested next and that the gated screen finishes.
 */
package com.calratix.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.auth.SignUpActivity;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.google.firebase.auth.FirebaseAuth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

/** J16 login-required dialog: the app's start-up guest opens a gated screen from Home's bottom bar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginRequiredTest {

    static <T extends Activity> T openTab(int tab, Class<T> type) {
        // This fails if start-up left no anonymous user; with no user at all it throws a
        // NullPointerException instead.
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        HomeActivity home = AppTestSupport.launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Empties the started-intent record, so the intent read after the click is the tab's, not
        // one Home fired while opening.
        while (AppTestSupport.nextStarted() != null) { }
        home.findViewById(tab).performClick();
        Intent next = AppTestSupport.nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(type, next);
    }

    @Test
    public void guestOnSavedChoosesSignInThenSignsIn() throws Exception {
        AppTestSupport.freshStart();
        // Lets work posted while the application started finish before any screen opens.
        AppTestSupport.idle();
        // The account exists but is not signed in, so the guest can sign into it after choosing
        // the positive button.
        FirebaseAuth.addAccount("amy@example.com", "secret123", "Amy");
        SavedActivity saved = openTab(R.id.thirdTabButton, SavedActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(saved.getString(R.string.login_required_title), String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals(saved.getString(R.string.login_required_favorites), String.valueOf(shadowOf(dialog).getMessage()));
        // The positive button must finish the gated screen and request the sign-in screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertTrue(saved.isFinishing());
        Intent next = AppTestSupport.nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());

        SignInActivity signIn = AppTestSupport.launch(SignInActivity.class, next);
        SignInTest.type(signIn, "amy@example.com", "secret123");
        SignInTest.click(signIn.binding.primaryButton);
        // The user is no longer anonymous, so the sign-in replaced the guest.
        assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        SignInTest.assertWentHome(signIn);
    }

    @Test
    public void signUpKeepsTheSignUpScreenAndCancelGoesHome() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.idle();
        Activity plans = openTab(R.id.secondTabButton, SubscriptionActivity.class);
        // The neutral button must request only sign-up, as the next two assertions show.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppTestSupport.idle();
        assertEquals(SignUpActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertNull(AppTestSupport.nextStarted());
        assertTrue(plans.isFinishing());

        // The first screen has finished, so the tab is opened again to try the negative button.
        plans = openTab(R.id.secondTabButton, SubscriptionActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle();
        // Negative closes the dialog, requests Home and finishes the gated screen.
        assertFalse(dialog.isShowing());
        assertEquals(HomeActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertTrue(plans.isFinishing());
    }
}
