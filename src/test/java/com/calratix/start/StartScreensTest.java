/*
 * Robolectric tests for the start screens. Each test resets the app with AppTestSupport.freshStart
 * and seeds Firestore or SharedPreferences. It then runs the splash through StartSteps.runSplash
 * and checks which activity's intent the splash started. That intent is passed to
 * AppTestSupport.launch to open the screen, and after each click AppTestSupport.nextStarted
 * returns what was started. Config must be written and idled before the splash runs, or the splash
 * reads the previous state.
 */
package com.calratix.start;

import static com.calratix.start.StartSteps.launcher;
import static com.calratix.start.StartSteps.prefs;
import static com.calratix.start.StartSteps.runSplash;
import static com.calratix.start.StartSteps.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.error.StartupErrorActivity;
import com.calratix.ui.onboarding.OnboardingActivity;
import com.calratix.ui.update.UpdateRequiredActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J5 forced update (and its cached config), J6 onboarding, J7 startup error screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartScreensTest {

    /**
     * Writes a forced-update document whose minimum and latest version codes both equal
     * minVersion. The message is padded with spaces that the screen is expected to trim. The idle
     * call lets the write land before the next splash reads it.
     */
    private static void updateConfig(long minVersion) {
        Map<String, Object> cfg = new HashMap<>();
        cfg.put("enabled", true);
        cfg.put("force", true);
        cfg.put("minVersionCode", minVersion);
        cfg.put("latestVersionCode", minVersion);
        cfg.put("message", "  Please update CalraTix.  ");
        cfg.put("storeUrl", "http://127.0.0.1:8765/store/com.calratix");
        FirebaseFirestore.getInstance().document("config/appUpdate").set(cfg);
        AppTestSupport.idle();
    }

    @Test
    public void newerMinVersionForcesTheUpdateScreen() throws Exception {
        AppTestSupport.freshStart();
        updateConfig(7);
        // These expectations treat this build's version code as 7. A minimum of 7 leaves the
        // splash on its normal path to onboarding, while 9 is higher and forces the update screen.
        assertEquals("version 7 is this one", ".ui.onboarding.OnboardingActivity", screen(runSplash(launcher())));

        updateConfig(9);
        Intent intent = runSplash(launcher());
        assertEquals(".ui.update.UpdateRequiredActivity", screen(intent));
        // The splash keeps the fetched minimum in the app_update_config prefs, which is the cache
        // the next test relies on when Firestore is offline.
        assertEquals(9, prefs("app_update_config").getInt("minVersionCode", 0));
        UpdateRequiredActivity screen = AppTestSupport.launch(UpdateRequiredActivity.class, intent);
        // The spaces that updateConfig wrote around the message are gone on screen.
        assertEquals("Please update CalraTix.", ((TextView) screen.findViewById(2131362590)).getText().toString());
        assertEquals(screen.getString(R.string.version_format, "1.0.3"), ((TextView) screen.findViewById(2131362638)).getText().toString());
        // Clicking this view starts an ACTION_VIEW intent for the storeUrl from the config.
        screen.findViewById(2131361973).performClick();
        Intent store = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://127.0.0.1:8765/store/com.calratix", store.getDataString());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unreachableUpdateConfigFallsBackToTheCachedOne() throws Exception {
        AppTestSupport.freshStart();
        // Only these four values are cached. storeUrl and latestVersionCode are absent, so no
        // storeUrl extra is expected below.
        prefs("app_update_config").edit().putBoolean("enabled", true).putBoolean("force", true).putInt("minVersionCode", 9)
                .putString("message", "Cached notice").commit();
        // With Firestore offline the splash cannot fetch config/appUpdate, so its decision must
        // come from the cached prefs.
        FirebaseFirestore.offline = true;
        Intent intent = runSplash(launcher());
        assertEquals(".ui.update.UpdateRequiredActivity", screen(intent));
        assertEquals("Cached notice", intent.getStringExtra("message"));
        assertFalse(intent.hasExtra("storeUrl"));
    }

    @Test
    public void onboardingPagesThenDoneFlagAndIntoTheApp() throws Exception {
        AppTestSupport.freshStart();
        Intent intent = runSplash(launcher());
        OnboardingActivity screen = AppTestSupport.launch(OnboardingActivity.class, intent);
        ViewPager2 pager = screen.findViewById(2131362368);
        LinearLayout dots = screen.findViewById(2131362092);
        TextView next = screen.findViewById(2131361943);
        assertEquals(3, pager.getChildCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(screen.getString(2131952055), next.getText().toString());
        // Two clicks move from page 0 to page 2, the last of the three pages.
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue("active dot is larger", dots.getChildAt(2).getLayoutParams().width > dots.getChildAt(0).getLayoutParams().width);
        assertEquals(screen.getString(2131952054), next.getText().toString());
        // The done flag is written only when the last page is passed, not while paging.
        assertFalse(prefs("kya_onboarding").getBoolean("done", false));
        next.performClick();
        assertTrue(prefs("kya_onboarding").getBoolean("done", false));
        // Finishing onboarding restarts the splash rather than opening home directly. Running that
        // splash again reaches HomeActivity because done is now true.
        Intent again = AppTestSupport.nextStarted();
        assertEquals(".ui.splash.SplashActivity", screen(again));
        assertEquals("not shown again", ".ui.home.HomeActivity", screen(runSplash(again)));

        // Clearing the prefs makes onboarding due again, so the other exit, the view clicked
        // below, can be checked with the same intent.
        prefs("kya_onboarding").edit().clear().commit();
        OnboardingActivity skipped = AppTestSupport.launch(OnboardingActivity.class, intent);
        skipped.findViewById(2131361965).performClick();
        assertTrue(prefs("kya_onboarding").getBoolean("done", false));
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void startupErrorShowsTheMessageAndRetries() throws Exception {
        AppTestSupport.freshStart();
        // launch starts the error screen carrying the exception's message; the test takes that
        // intent from the started queue to open the screen.
        StartupErrorActivity.launch(RuntimeEnvironment.getApplication(), new IllegalStateException("Could not reach the server"));
        StartupErrorActivity screen = AppTestSupport.launch(StartupErrorActivity.class, AppTestSupport.nextStarted());
        assertEquals("Could not reach the server", ((TextView) screen.findViewById(R.id.startup_error_message)).getText().toString());
        screen.findViewById(R.id.startup_error_retry_button).performClick();
        Intent retry = AppTestSupport.nextStarted();
        assertEquals(".ui.splash.SplashActivity", screen(retry));
        // The mask ignores other flags, so the retry intent may carry more than CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, retry.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(screen.isFinishing());

        // An intent without a message falls back to the default string.
        StartupErrorActivity plain = AppTestSupport.launch(StartupErrorActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartupErrorActivity.class));
        assertEquals(plain.getString(R.string.startup_error_default_message), ((TextView) plain.findViewById(R.id.startup_error_message)).getText().toString());
    }
}
