/*
 * Robolectric tests that drive the profile screen the way a user reaches it: a fresh app start and
 * a signed-in user from AppTestSupport, then Home launched and its profile tab clicked, and the
 * intent that click starts is launched as ProfileActivity. Firestore writes go to the test store
 * and are followed by AppTestSupport.idle, so the screen's listeners redraw before views are read.
 * Each test calls freshStart first, because openFromHome and setSubscription expect a clean store
 * and a current user. The three tests cover a registered user on trial and paid plans, defaults
 * for missing or unknown data, and an anonymous guest.
 */
package com.calratix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.auth.SignUpActivity;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.saved.SavedActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J34: the profile screen as Home's profile tab opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTest {
    /** Home's profile tab opens the profile screen with the intent Home builds. */
    public static ProfileActivity openFromHome() {
        // Home is launched directly rather than from a started intent, so the tab click below is
        // the only navigation this helper checks.
        HomeActivity home = AppTestSupport.launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Drains every intent Home started while launching, so the next nextStarted returns the
        // one the tab click produces and not a stale one.
        while (AppTestSupport.nextStarted() != null) { }
        home.findViewById(R.id.fourthTabButton).performClick();
        Intent next = AppTestSupport.nextStarted();
        // The intent Home built must target ProfileActivity before it is launched, so a wrongly
        // wired tab fails here rather than later.
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(ProfileActivity.class, next);
    }

    static void setSubscription(String uid, Map<String, Object> fields) {
        // Writes the whole subscription document under the user; the idle that follows lets the
        // profile's live listener apply it before the caller reads views.
        FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").set(fields);
        AppTestSupport.idle();
    }

    static String started() {
        // Takes the next started intent and returns its target class name; if nothing was started
        // the call on null fails the test.
        return AppTestSupport.nextStarted().getComponent().getClassName();
    }

    @Test
    public void profileShowsUserLivePlanAndItsActions() throws Exception {
        Context c = AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@mail.test", "Asha Cook");
        ProfileActivity p = openFromHome();
        assertEquals("Asha Cook", p.binding.nameText.getText().toString());
        assertEquals("cook@mail.test", p.binding.accountEmailText.getText().toString());
        assertEquals(c.getString(R.string.plan_free_trial), p.binding.planText.getText().toString()); // trial seeded at sign-in
        assertEquals(View.VISIBLE, p.binding.bottomNav.fourthTabCard.getVisibility()); // profile tab lit

        // Trial with one use today and two left: both usage strings are formatted with those
        // counts, and the progress bar's maximum comes from the plan-limits trialTotal, expected
        // here as 5.
        setSubscription(uid, Map.of("planId", "free_trial", "usedTodayCount", 1L, "trialRemaining", 2L));
        assertEquals(c.getString(R.string.plan_free_trial), p.binding.planText.getText().toString());
        assertEquals(c.getString(R.string.profile_today_usage, 1), p.binding.todayUsageText.getText().toString());
        assertEquals(c.getString(R.string.profile_trial_left, 2), p.binding.trialRemainingText.getText().toString());
        assertEquals(5, p.binding.trialProgress.getMax()); // config/planLimits trialTotal
        assertEquals(View.GONE, p.binding.noPlanText.getVisibility());

        // Switching to the monthly plan hides the trial layout, shows the paid layout and formats
        // the month line from usedThisMonth, 40.
        setSubscription(uid, Map.of("planId", "monthly", "usedTodayCount", 3L, "usedThisMonth", 40L, "monthKey", "2026-12"));
        assertEquals(c.getString(R.string.plan_monthly), p.binding.planText.getText().toString());
        assertEquals(c.getString(R.string.profile_month_usage, 40), p.binding.monthlyUsageText.getText().toString());
        assertEquals(View.VISIBLE, p.binding.paidPlanLayout.getVisibility());
        assertEquals(View.GONE, p.binding.trialLayout.getVisibility());

        p.binding.firstActionButton.performClick(); // edit name
        // The edit dialog is the latest AlertDialog, and its custom view is the EditText the new
        // name is typed into.
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(edit).getView()).setText("Asha K");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle lets the save finish; afterwards both the header and users/{uid}.displayName must
        // hold the new name, and a saved toast must show.
        AppTestSupport.idle();
        assertEquals("Asha K", p.binding.nameText.getText().toString());
        assertEquals("Asha K", FirebaseFirestore.getInstance().store.read("users/" + uid).get("displayName"));
        assertEquals(c.getString(R.string.profile_saved), ShadowToast.getTextOfLatestToast());

        // About and the feedback sheet: AboutTest and FeedbackSheetTest start from their buttons.
        p.binding.bottomNav.findViewById(R.id.thirdTabButton).performClick();
        // The third bottom-nav tab starts SavedActivity.
        assertEquals(SavedActivity.class.getName(), started());

        // A new profile screen is opened for each of the last two actions, since the earlier one
        // has already navigated away.
        p = openFromHome();
        p.binding.fifthActionButton.performClick(); // delete account: confirm, then sign in again
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete dialog must start sign-in with the after-sign-in delete extra set
        // to true and finish the profile screen.
        AppTestSupport.idle();
        Intent signIn = AppTestSupport.nextStarted();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("extra_after_signin_delete_account", false));
        assertTrue(p.isFinishing());

        p = openFromHome();
        p.binding.fourthActionButton.performClick(); // log out
        // Logging out clears the FirebaseAuth user before sign-in is started.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(SignInActivity.class.getName(), started());
        assertTrue(p.isFinishing());
    }

    @Test
    public void defaultsUnknownPlanAndLiveName() throws Exception {
        Context c = AppTestSupport.freshStart();
        // Starts with an empty display name, and merges trialTotal 7 into config/planLimits so the
        // defaults below can be traced to that number.
        String uid = AppTestSupport.signedInUser("cook@mail.test", "");
        FirebaseFirestore.getInstance().document("config/planLimits").set(Map.of("plans", Map.of("free_trial", Map.of("trialTotal", 7L))), SetOptions.merge());
        ProfileActivity p = openFromHome();
        // An empty name falls back to the default name string.
        assertEquals(c.getString(R.string.profile_default_name), p.binding.nameText.getText().toString());
        // The name is merged into users/{uid} only after the screen is open, which checks that the
        // screen follows the document live.
        FirebaseFirestore.getInstance().document("users/" + uid).set(Map.of("displayName", "Ravi"), SetOptions.merge());
        AppTestSupport.idle();
        assertEquals("Ravi", p.binding.accountNameText.getText().toString()); // users/{uid} is followed live

        setSubscription(uid, Map.of("usedTodayCount", -4L)); // no planId: trial, full default bar
        // The negative usedTodayCount of -4 must display as 0, and with no trialRemaining field
        // both the trial-left count and the bar's progress equal trialTotal, 7.
        assertEquals(c.getString(R.string.profile_today_usage, 0), p.binding.todayUsageText.getText().toString());
        assertEquals(c.getString(R.string.profile_trial_left, 7), p.binding.trialRemainingText.getText().toString());
        assertEquals(7, p.binding.trialProgress.getProgress());

        setSubscription(uid, Map.of("planId", "gold", "usedThisMonth", 9L, "monthKey", ""));
        // An unknown planId shows the generic plan label but still the paid layout; the empty
        // monthKey hides the month line even though usedThisMonth is 9.
        assertEquals(c.getString(R.string.plan_other), p.binding.planText.getText().toString());
        assertEquals(View.VISIBLE, p.binding.paidPlanLayout.getVisibility());
        assertEquals(View.GONE, p.binding.monthlyUsageText.getVisibility());

        p.binding.firstActionButton.performClick(); // a blank name is refused
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(edit).getView()).setText("  ");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        // A name of only spaces counts as blank, so the required-name toast shows instead of a
        // save.
        assertEquals(c.getString(R.string.auth_name_required), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestGetsTheLoginDialog() throws Exception {
        AppTestSupport.freshStart();
        // An anonymous sign-in makes the user a guest, and opening the profile then shows the
        // login-required dialog at once.
        FirebaseAuth.getInstance().signInAnonymously();
        AppTestSupport.idle();
        ProfileActivity p = openFromHome();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(p.getString(R.string.profile_login_required), shadowOf(dialog).getMessage().toString());
        // The neutral button leads to SignUpActivity and finishes the profile screen.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppTestSupport.idle();
        assertEquals(SignUpActivity.class.getName(), started());
        assertTrue(p.isFinishing());

        p = openFromHome();
        // Cancelling the dialog instead returns to HomeActivity and also finishes the profile
        // screen.
        ShadowAlertDialog.getLatestDialog().cancel();
        AppTestSupport.idle();
        assertEquals(HomeActivity.class.getName(), started());
        assertTrue(p.isFinishing());
    }
}
