/*
 * Static set-up shared by the job tests. freshStart clears the app's static singletons and the
 * auth state, then runs StartApp.prepare before the application exists. signedInUser and
 * onboardingDone then shape the account and preference state the screens read. launch opens a
 * screen and drains the main looper, and nextStarted pops the intents that screens fired, so tests
 * can follow navigation step by step.
 */
package com.calratix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.auth.FirebaseAuth;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the job tests share: a fresh start as StartApp makes it, a signed-in user, looper and screen steps. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Fresh stand-in state and app singletons, local server, seed, network up; the app is created here (tests use @LazyApplication). */
    public static Context freshStart() throws Exception {
        // These are cleared before prepare, so the application created below starts without any
        // monitor, callbacks or start-up error left by an earlier test.
        app.dispatch.NetworkMonitor.instance = null;
        androidx.work.impl.WorkManagerImpl.resetForTests();
        lifecycle.AppActivityCallbacks.current = null;
        CalraTixApp.initError = null;
        FirebaseAuth.resetForTests();
        StartApp.prepare();
        return RuntimeEnvironment.getApplication();
    }

    /** A signed-in account with a verified e-mail, as after sign-up and verification; returns its uid. */
    public static String signedInUser(String email, String name) {
        // The password is fixed, so a test that signs this account in again must use the same
        // value.
        String uid = FirebaseAuth.addAccount(email, "secret123", name);
        FirebaseAuth.markEmailVerified(email);
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret123");
        idle();
        return uid;
    }

    /** The onboarding pages were seen before. */
    public static void onboardingDone() {
        // commit() writes synchronously, so the flag is already stored when the next activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("kya_onboarding", Context.MODE_PRIVATE).edit().putBoolean("done", true).commit();
    }

    public static void idle() {
        // Advances the main looper clock six seconds and runs everything due in that window. Work
        // posted with a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible before idle() flushes the
        // work they posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns, so calling it until null empties the record.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
