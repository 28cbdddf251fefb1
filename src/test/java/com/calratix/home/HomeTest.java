/*
 * Opens Home the way a returning user does: the launcher intent goes to Splash, then the test
 * launches the Home intent that Splash started and drains any further intents. Tests seed
 * Firestore with merged writes and idle, so Home reads that data when it starts. They then check
 * the greeting, drawer header, trial banner, wallet points, banner ad and where each tap leads.
 * openHome may be called several times in one test; each call builds a new Home that reads
 * everything written since. Guest tests sign in anonymously first, and one test builds Home while
 * signed out to check that it waits for a user.
 */
package com.calratix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.data.local.LocalDataStore;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.rewards.RewardsActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.splash.SplashActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowAlertDialog;
import shimmer.ShimmerDrawable;

/** J17–J21: Home as a returning user (onboarding done) reaches it: Splash → Home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {
    /**
     * Marks onboarding as finished so Splash routes to Home; the assertion fails at once if Splash
     * went elsewhere.
     */
    static HomeActivity openHome() {
        AppTestSupport.onboardingDone();
        AppTestSupport.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Intent next = AppTestSupport.nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = AppTestSupport.launch(HomeActivity.class, next);
        // Drains intents Home starts on its own, so started() later returns only what a tap in the
        // test launched.
        while (AppTestSupport.nextStarted() != null) { }
        return home;
    }

    static void set(String path, Map<String, Object> fields) {
        // Merging leaves the document's other fields as they were, so a test writes only the
        // fields it cares about. Idling lets the write finish before Home reads it.
        FirebaseFirestore.getInstance().document(path).set(fields, SetOptions.merge());
        AppTestSupport.idle();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static int fill(View card) {
        // Reads a view's fill colour from its GradientDrawable background; the cast requires the
        // trial dots to use that drawable.
        return ((android.graphics.drawable.GradientDrawable) card.getBackground()).getColor().getDefaultColor();
    }

    static String started() {
        Intent i = AppTestSupport.nextStarted();
        // Returns null when nothing was started, so callers can assert that a tap led nowhere.
        return i == null ? null : i.getComponent().getClassName();
    }

    static void tapDrawerItem(HomeActivity home, int titleRes) {
        ArrayList<View> rows = new ArrayList<>();
        // Finds drawer rows by their visible title text and taps the first match, so the title
        // must not appear twice in the drawer.
        home.binding.navView.findViewsWithText(rows, home.getString(titleRes), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
    }

    @Test
    public void j17_greetingHeaderTipMealChipShimmerAndBack() throws Exception {
        Context c = AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("ana@mail.test", "Ana");
        set("users/" + uid, Map.of("displayName", " Ana Cook ", "email", "ana@mail.test"));
        // The health tip is read from local prefs under this key. commit writes it synchronously,
        // before Home launches.
        LocalDataStore.getInstance(c).prefs.edit().putString("home_health_tip_n8n", "Eat more greens.").commit();
        AppTestSupport.onboardingDone();
        AppTestSupport.launch(SplashActivity.class, new Intent(c, SplashActivity.class));
        // Frames follow the looper clock while Home first shows (else Robolectric runs its 12 s shimmer through at once).
        ShadowChoreographer.setPaused(true);
        // Home is launched while the choreographer is paused, so the shimmer is still running when
        // checked instead of having already finished.
        HomeActivity home = AppTestSupport.launch(HomeActivity.class, AppTestSupport.nextStarted());
        assertTrue("the shimmer runs from the first layout", ((ShimmerDrawable) home.binding.planDetailsButton.getTag(R.id.shimmer_drawable_tag)).isRunning());
        ShadowChoreographer.setPaused(false);

        // The stored display name has spaces around it; the greeting and the drawer header both
        // show it trimmed.
        assertEquals(c.getString(R.string.home_greeting_user, "Ana Cook"), text(home.binding.welcomeTitle));
        assertEquals("Ana Cook", text(home.findViewById(R.id.nav_header_title)));
        assertEquals("ana@mail.test", text(home.findViewById(R.id.nav_header_subtitle)));
        assertEquals("Eat more greens.", text(home.binding.healthTipText));
        LocalDataStore.getInstance(c).prefs.edit().remove("home_health_tip_n8n").commit(); // the store outlives the test

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Mirrors Home's hour slots: 5–10 breakfast, 11–15 lunch, 16–20 dinner, otherwise snacks.
        // For example, hour 15 gives lunch and hour 21 gives snacks.
        String slot = hour >= 5 && hour < 11 ? "breakfast" : hour >= 11 && hour < 16 ? "lunch" : hour >= 16 && hour < 21 ? "dinner" : "snacks";
        assertEquals(slot, home.mealType);
        Chip snacks = home.binding.mealTypeGroup.findViewWithTag("snacks");
        // The snacks chip is checked only when the current slot is snacks. Tapping it then
        // switches mealType to snacks.
        assertEquals("snacks".equals(slot), snacks.isChecked());
        snacks.performClick();
        assertEquals("snacks", home.mealType);


        home.binding.menuButton.performClick();
        assertTrue(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
        // Back first closes the open drawer and leaves the activity running.
        home.onBackPressed();
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
    }

    @Test
    public void j17_guestHeaderMenuAndHiddenCards() throws Exception {
        Context c = AppTestSupport.freshStart();
        // Anonymous sign-in makes a guest, whose drawer and cards differ from a signed-up user's.
        FirebaseAuth.getInstance().signInAnonymously();
        AppTestSupport.idle();
        HomeActivity home = openHome();

        assertEquals(c.getString(R.string.guest_nav_header_title), text(home.findViewById(R.id.nav_header_title)));
        assertEquals(c.getString(R.string.auth_guest_nav_header_value), text(home.findViewById(R.id.nav_header_subtitle)));
        // For guests the third menu item is renamed, Profile is hidden and the header button reads
        // as create-account.
        assertEquals(c.getString(R.string.my_plan_guest_label), home.binding.navView.getMenu().getItem(2).getTitle().toString());
        assertFalse(home.binding.navView.getMenu().findItem(R.id.nav_profile).isVisible());
        assertEquals(c.getString(R.string.auth_create_account_button), text(home.findViewById(R.id.upgrade_button)));
        // The plan stats and points cards are hidden for guests.
        assertEquals(View.GONE, home.binding.planStatsCard.getVisibility());
        assertEquals(View.GONE, home.binding.viewDetailsCard.getVisibility());
    }

    @Test
    public void j17_openedBeforeSignInWaitsThenContinuesWithTheUser() throws Exception {
        AppTestSupport.freshStart();
        // Signs out the guest that start-up signed in, so Home opens with no user at all.
        FirebaseAuth.getInstance().signOut(); // the app start signed in a guest
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        // binding stays null until a user appears. Signing in afterwards builds the screen with
        // that user's name, without a new launch.
        assertNull(home.binding); // spinner while sign-in is pending
        AppTestSupport.signedInUser("ana@mail.test", "Ana");
        assertNotNull(home.binding);
        assertEquals(home.getString(R.string.home_welcome_user, "Ana"), text(home.binding.welcomeTitle));
    }

    @Test
    public void j18_trialBannerShowsUsesLeftAndDots() throws Exception {
        Context c = AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("ana@mail.test", "Ana");
        set("config/planLimits", Map.of("plans", Map.of("free_trial", Map.of("trialTotal", 4L))));
        set("users/" + uid + "/billing/subscription", Map.of("planId", "free_trial", "trialRemaining", 3L));
        // With a total of 4 and 3 uses left, one dot is green for the used trial and the next
        // shows as remaining. Dot 4 is visible and dot 5 is hidden.
        HomeActivity home = openHome();

        assertEquals(View.VISIBLE, home.binding.trialBanner.getVisibility());
        assertEquals(c.getString(R.string.trial_uses_left, 3), text(home.binding.trialText));
        assertEquals(c.getColor(R.color.brand_green), fill(home.binding.trialDot1));
        assertEquals(c.getColor(R.color.trial_dot_remaining), fill(home.binding.trialDot2));
        assertEquals(View.VISIBLE, home.binding.trialDot4.getVisibility());
        assertEquals(View.GONE, home.binding.trialDot5.getVisibility());
    }

    @Test
    public void j18_bannerRulesPaidPlanNoDocAndBadTotal() throws Exception {
        Context c = AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("ana@mail.test", "Ana");
        // A fresh sign-in already seeds a trial that shows 5 uses left.
        assertEquals(c.getString(R.string.trial_uses_left, 5), text(openHome().binding.trialText)); // trial seeded at sign-in

        set("config/planLimits", Map.of("plans", Map.of("free_trial", Map.of("trialTotal", 25L)))); // out of range: 5 kept
        set("users/" + uid + "/billing/subscription", Map.of("trialRemaining", -2L)); // no planId = free_trial
        // A total of 25 is out of range, so the default of 5 dots stays. A remaining count of -2
        // shows as 0, and the fifth dot is visible and green, as all uses are spent.
        HomeActivity home = openHome();
        assertEquals(c.getString(R.string.trial_uses_left, 0), text(home.binding.trialText));
        assertEquals(View.VISIBLE, home.binding.trialDot5.getVisibility());
        assertEquals(c.getColor(R.color.brand_green), fill(home.binding.trialDot5));

        set("users/" + uid + "/billing/subscription", Map.of("planId", "monthly"));
        // A paid plan id hides the trial banner entirely.
        assertEquals(View.GONE, openHome().binding.trialBanner.getVisibility());
    }

    @Test
    public void j19_pointsFromWalletAndRewardsCard() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("ana@mail.test", "Ana");
        set("users/" + uid + "/wallet/main", Map.of("balance", 120L));
        HomeActivity home = openHome();

        // The wallet balance is shown as the points count.
        assertEquals("120", text(home.binding.countText));
        home.binding.viewDetailsCard.performClick();
        assertEquals(RewardsActivity.class.getName(), started());
        home.binding.detailsButton.performClick();
        // Both the points card and its details button lead to Rewards.
        assertEquals(RewardsActivity.class.getName(), started());
    }

    @Test
    public void j20_bannerAdFromConfigAndCache() throws Exception {
        Context c = AppTestSupport.freshStart();
        AppTestSupport.signedInUser("ana@mail.test", "Ana");
        set("config/ads", Map.of("bannerUnitIdAndroid", " "));
        // A blank unit id in config falls back to the bundled ad unit id, the ad loads, and
        // showHomeBanner is cached as true in the ads_config prefs.
        HomeActivity home = openHome();

        AdView ad = (AdView) home.binding.adContainer.getChildAt(0);
        assertEquals(View.VISIBLE, home.binding.adContainer.getVisibility());
        assertEquals(c.getString(R.string.home_banner_ad_unit_id), ad.getAdUnitId()); // blank id: bundled one
        assertTrue(ad.loaded);
        assertTrue(c.getSharedPreferences("ads_config", Context.MODE_PRIVATE).getBoolean("showHomeBanner", false));

        set("config/ads", Map.of("enabled", false));
        home = openHome(); // the cached banner goes once the config turns ads off
        // Once config sets enabled to false, the new Home adds no ad view and caches enabled as
        // false.
        assertEquals(0, home.binding.adContainer.getChildCount());
        assertFalse(c.getSharedPreferences("ads_config", Context.MODE_PRIVATE).getBoolean("enabled", true));
    }

    @Test
    public void j21_actionsDrawerAndBottomNav() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.signedInUser("ana@mail.test", "Ana");
        HomeActivity home = openHome();

        // The suggest button and the card container open input without voice, and the content area
        // opens it with voice. Each extra is read with the opposite default, so a missing extra
        // fails the check.
        home.binding.planDetailsButton.performClick();
        Intent input = AppTestSupport.nextStarted();
        assertEquals(IngredientInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(home.mealType, input.getStringExtra("meal_type"));
        assertFalse(input.getBooleanExtra("start_voice", true));
        home.binding.cardContainer.performClick();
        assertFalse(AppTestSupport.nextStarted().getBooleanExtra("start_voice", true));
        home.binding.content.performClick();
        assertTrue(AppTestSupport.nextStarted().getBooleanExtra("start_voice", false));
        home.binding.navIconHintProfile.performClick();
        assertEquals(ProfileActivity.class.getName(), started());

        home.binding.menuButton.performClick();
        // Choosing a drawer item starts its screen and closes the drawer.
        tapDrawerItem(home, R.string.nav_subscription_title);
        assertEquals(SubscriptionActivity.class.getName(), started());
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
        home.binding.bottomNav.findViewById(R.id.secondTabButton).performClick();
        assertEquals(SubscriptionActivity.class.getName(), started());
        assertFalse(home.isFinishing());
        // The Subscription tab leaves Home running, while the Saved tab finishes it.
        home.binding.bottomNav.findViewById(R.id.thirdTabButton).performClick();
        assertEquals(SavedActivity.class.getName(), started());
        assertTrue(home.isFinishing());

        // Home has finished, so a new one is opened for each further check.
        home = openHome();
        tapDrawerItem(home, R.string.nav_profile_title);
        assertEquals(ProfileActivity.class.getName(), started());
        home = openHome();
        // For a signed-in user the header button logs out, opens sign-in and finishes Home.
        home.findViewById(R.id.upgrade_button).performClick(); // log out
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(SignInActivity.class.getName(), started());
        assertTrue(home.isFinishing());
    }

    @Test
    public void j21_guestSuggestUsesTrialCheckAndLogoutAsksToSignIn() throws Exception {
        Context c = AppTestSupport.freshStart();
        FirebaseAuth.getInstance().signInAnonymously();
        AppTestSupport.idle();
        // The guest's own billing document is seeded below with one trial use left.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        set("users/" + uid + "/billing/subscription", Map.of("planId", "free", "trialRemaining", 1L));
        HomeActivity home = openHome();

        // With a use left, the guest goes on to input. Idling lets the trial check read Firestore
        // before the result is asserted.
        home.binding.planDetailsButton.performClick();
        AppTestSupport.idle();
        assertEquals(IngredientInputActivity.class.getName(), started());

        set("users/" + uid + "/billing/subscription", Map.of("trialRemaining", 0L));
        // With no uses left, nothing starts and a dialog asks the guest to sign in.
        home.binding.planDetailsButton.performClick();
        AppTestSupport.idle();
        assertNull(started());
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(c.getString(R.string.login_required_guest), org.robolectric.Shadows.shadowOf(prompt).getMessage().toString());
        prompt.dismiss();

        // For a guest the same header button does not sign out; it shows a new dialog and Home
        // stays open.
        home.findViewById(R.id.upgrade_button).performClick();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing() && ShadowAlertDialog.getLatestDialog() != prompt);
        assertFalse(home.isFinishing());
    }
}
