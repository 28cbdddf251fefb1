/*
 * Covers routing out of the splash screen. A new user goes to onboarding after the pulse animation
 * and a minimum wait, and a returning signed-in user goes to Home in a cleared task. With guest
 * access off, the splash opens sign-in, which shows its help dialog and then signs in to Home.
 * Deep links open the recipe detail or ingredient input, and referral links store the referrer.
 * The install referrer lookup runs at most once per install. runSplash runs one splash and returns
 * the intent it started, and state such as prefs and the signed-in account carries across the runs
 * within a test.
 */
package com.calratix.start;

import static com.calratix.start.StartSteps.doc;
import static com.calratix.start.StartSteps.launcher;
import static com.calratix.start.StartSteps.link;
import static com.calratix.start.StartSteps.prefs;
import static com.calratix.start.StartSteps.runSplash;
import static com.calratix.start.StartSteps.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import com.calratix.R;
import com.calratix.AppTestSupport;
import com.calratix.data.model.Recipe;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.splash.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import referrerservice.ReferrerService;

/** J2 splash routing, J3 deep links, J4 install referrer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashRoutingTest {

    @Test
    public void splashSendsNewUserToOnboardingAndReturningUserHome() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.idle();
        // Animation frames follow the looper clock (else Robolectric runs the clock ahead while the endless pulse runs).
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // Starting the peak at 1 means the check passes only if some frame scales the dot past
        // 1.3.
        float peak = 1f;
        // Seven 50 ms steps cover 350 ms of looper time, sampling the first dot's scale after each
        // step.
        for (int ms = 50; ms <= 350; ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            peak = Math.max(peak, splash.findViewById(R.id.d1).getScaleX());
        }
        assertTrue("the dots pulse", peak > 1.3f);
        // The 900 ms minimum is measured on the wall clock, which Robolectric does not fake; the first 400 ms step is on the looper.
        assertNull("the splash waits before the startup flow", AppTestSupport.nextStarted());
        ShadowChoreographer.setPaused(false);
        // Unpausing and idling lets the remaining wait and the startup flow finish; that starts
        // onboarding for this new user and finishes the splash.
        AppTestSupport.idle();
        assertEquals(".ui.onboarding.OnboardingActivity", screen(AppTestSupport.nextStarted()));
        assertTrue(splash.isFinishing());

        AppTestSupport.signedInUser("cook@example.com", "Cook");
        AppTestSupport.onboardingDone();
        Intent home = runSplash(launcher());
        assertEquals(".ui.home.HomeActivity", screen(home));
        // Masking with CLEAR_TASK checks that flag alone, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void guestAccessOffOpensSignInWithItsHelpThenHome() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.onboardingDone();
        // After signing out with anonymous sign-in disabled, the splash has no user to route with,
        // so it opens sign-in.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.anonymousSignInEnabled = false;
        Intent signIn = runSplash(launcher());
        assertEquals(".ui.auth.SignInActivity", screen(signIn));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The account must exist before sign-in is tried. The help dialog shown at launch is
        // dismissed through its positive button before typing.
        FirebaseAuth.addAccount("amy@example.com", "secret123", "Amy");
        SignInActivity a = AppTestSupport.launch(SignInActivity.class, signIn);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(2131951682), String.valueOf(shadowOf(help).getTitle()));
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        a.binding.emailInput.setText("amy@example.com");
        a.binding.passwordInput.setText("secret123");
        a.binding.primaryButton.performClick();
        // Idling lets the sign-in callback start Home.
        AppTestSupport.idle();
        assertEquals(".ui.home.HomeActivity", screen(AppTestSupport.nextStarted()));
    }

    @Test
    public void deepLinksOpenRecipeOrInputAndKeepTheReferrer() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        AppTestSupport.onboardingDone();
        Map<String, Object> fav = new HashMap<>();
        fav.put("recipe_id", "r1");
        fav.put("dish_name", "Paneer Tikka");
        // The favorite is written first so the recipe link for r1 can resolve to a stored Recipe,
        // whose dish name must then appear on the detail intent.
        FirebaseFirestore.getInstance().document("users/" + uid + "/favorites/r1").set(fav);
        AppTestSupport.idle();

        Intent detail = runSplash(link("calratix://recipe/r1"));
        assertEquals(".ui.detail.RecipeDetailActivity", screen(detail));
        assertEquals("Paneer Tikka", ((Recipe) detail.getSerializableExtra("recipe")).dish_name);
        assertTrue(detail.getBooleanExtra("from_share", false));
        // Both a web share path and an unmatched app-scheme path fall back to ingredient input,
        // still flagged as coming from a share.
        for (String uri : new String[] {"https://share.recipes.example/r/r2/more", "calratix://more"}) {
            Intent input = runSplash(link(uri));
            assertEquals(uri, ".ui.input.IngredientInputActivity", screen(input));
            assertTrue(input.getBooleanExtra("from_share", false));
        }

        // A referral link for a signed-in user opens Home and records the referrer in
        // referrals/{uid}.
        assertEquals(".ui.home.HomeActivity", screen(runSplash(link("calratix://ref/inviter1"))));
        assertEquals("inviter1", doc("referrals/" + uid).get("referrerUid"));
        // The web form of the referral link stores its code as the pending referrer.
        runSplash(link("https://share.recipes.example/ref/code7/x"));
        assertEquals("code7", prefs("referral").getString("pendingReferrerUid", null));
    }

    /** The Play Store's referrer service, answering with the referrer an install link carried. */
    static final class StoreReferrer extends Binder implements ReferrerService {
        @Override
        public Bundle getInstallReferrer(Bundle request) {
            Bundle result = new Bundle();
            result.putString("install_referrer", "utm_source=share&ref=inviter9");
            return result;
        }
    }

    @Test
    public void installReferrerIsCheckedOncePerInstall() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.idle();
        // No Play Store here: the unavailable path, but the check is already marked done.
        runSplash(launcher());
        // The checked flag is set even though no store exists, so later runs skip the lookup.
        assertTrue(prefs("referral").getBoolean("installReferrerChecked", false));
        assertNull(prefs("referral").getString("pendingReferrerUid", null));

        // The store package, its referrer service and the intent filter used to bind are
        // registered, and binding then returns StoreReferrer.
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 83000000;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, new StoreReferrer());
        // The flag from the first run is still set, so the lookup is not repeated and no referrer
        // is stored.
        runSplash(launcher());
        assertNull("not asked again", prefs("referral").getString("pendingReferrerUid", null));

        // Clearing the referral prefs removes the checked flag, so the next run queries the
        // service and stores the ref parameter as the pending referrer.
        prefs("referral").edit().clear().commit();
        runSplash(launcher());
        assertEquals("inviter9", prefs("referral").getString("pendingReferrerUid", null));
    }
}
