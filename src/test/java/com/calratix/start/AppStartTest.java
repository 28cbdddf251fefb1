/*
 * Checks what the application's onCreate sets up once the looper is idle. Services are ready with
 * no init error, and an anonymous sign-in creates a user document with a one-suggestion trial. A
 * listener follows config/n8n, and a daily suggestion worker broadcasts the meal reminder. The
 * network monitor carries the app-wide listener, and lifecycle callbacks track the resumed screen.
 * All of this comes from a single freshStart, so one idle is enough before the assertions read
 * state.
 */
package com.calratix.start;

import static com.calratix.start.StartSteps.doc;
import static com.calratix.start.StartSteps.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.config.CoroutineUtils;
import app.dispatch.NetworkMonitor;
import com.calratix.AppTestSupport;
import com.calratix.CalraTixApp;
import com.calratix.receiver.DailyReminderReceiver;
import com.calratix.ui.splash.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Collections;
import lifecycle.AppActivityCallbacks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J1: CalraTixApp.onCreate as Android runs it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Test
    public void appStartSignsInLoadsUserListensSchedulesAndMonitors() throws Exception {
        Application app = (Application) AppTestSupport.freshStart();
        // The start work is posted; idling runs the sign-in, the user load and the listener setup
        // before the flags are read.
        AppTestSupport.idle();
        assertTrue(CalraTixApp.servicesReady);
        assertNull(CalraTixApp.initError);

        // No user yet -> anonymous sign-in, then users/{uid} is loaded and the guest's one-suggestion trial seeded.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(user.isAnonymous());
        // The anonymous uid's subscription document holds a trial of exactly one suggestion.
        assertEquals(1, num(doc("users/" + user.getUid() + "/billing/subscription"), "trialRemaining"));

        // The config/n8n listener follows the document.
        FirebaseFirestore.getInstance().document("config/n8n").set(Collections.singletonMap("recipeWebhookPath", "/n8n/other"));
        AppTestSupport.idle();
        // The stored path loses its leading slash: writing /n8n/other yields n8n/other.
        assertEquals("n8n/other", CoroutineUtils.recipeWebhookPath);

        // daily_suggestion work enqueued: its worker ran once and sent the meal reminder.
        boolean reminded = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Any broadcast aimed at the reminder receiver that carries meal_type counts; other
            // broadcasts are ignored.
            reminded |= DailyReminderReceiver.class.getName().equals(sent.getComponent().getClassName()) && sent.hasExtra("meal_type");
        }
        assertTrue(reminded);

        // Network monitor listening with the app-wide listener; lifecycle callbacks track the resumed screen.
        NetworkMonitor monitor = NetworkMonitor.getInstance(app);
        assertTrue(monitor.registered && monitor.online);
        // Only the first registered listener is checked, and its kind must be 1.
        assertEquals(1, ((listeners.ConnectivityListener) monitor.listeners.iterator().next()).kind);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartSteps.launcher()).setup().get();
        // Setting up the splash takes it to resumed, so the callbacks' current screen must be that
        // very instance.
        assertSame(splash, AppActivityCallbacks.current);
    }
}
