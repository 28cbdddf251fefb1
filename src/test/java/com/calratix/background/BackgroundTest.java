/*
 * Exercises the app's background paths (FCM messages, the three daily meal-reminder alarms and the
 * daily suggestion work) by reading back what they leave in Robolectric's notification and alarm
 * shadows and in the user's Firestore document. Every test calls freshStart and then idles, which
 * lets the app's start-up run. That start-up schedules the alarms and runs daily_suggestion, so
 * tests that need an empty notification list cancel everything first. Notification permission is
 * granted only where a test expects a reminder to be posted, because the receiver posts nothing
 * without it. The helpers read notification extras as strings and fetch a user document
 * synchronously by idling until its task completes.
 */
package com.calratix.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.work.ListenableWorker;
import com.calratix.AppTestSupport;
import com.calratix.fcm.MyFirebaseMessagingService;
import com.calratix.receiver.DailyReminderReceiver;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.worker.DailySuggestionWorker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;

/** Section H: FCM push (J42), the daily meal reminder (J43), the daily suggestion work (J44). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackgroundTest {

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static Notification only() {
        // Fails unless exactly one notification is posted, so callers must first cancel earlier
        // ones, such as the start-up suggestion or a previous message.
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into the text "null" instead of throwing, so a
        // missing title fails the equality check with a readable value.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    /** J42: an FCM message becomes a notification with its title and body on the general channel. */
    @Test
    public void pushMessageBecomesNotification() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.idle();
        // Start-up may already have posted the daily suggestion; clearing it lets only() see the
        // push notification on its own.
        notifications().cancelAll();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(RemoteMessage.of("Paneer tonight?", "Try palak paneer", null));
        Notification n = only();
        assertEquals("Paneer tonight?", text(n, Notification.EXTRA_TITLE));
        assertEquals("Try palak paneer", text(n, Notification.EXTRA_TEXT));
        assertEquals("kya_banau_general", n.getChannelId());
        // Checking the channel separately confirms that the service created it, not only that the
        // notification names it.
        assertNotNull(notifications().getNotificationChannel("kya_banau_general"));
    }

    /** J42 rules: a missing title or body falls back to the defaults; a token is stored only for a signed-in user. */
    @Test
    public void pushDefaultsAndTokenOnlyWhenSignedIn() throws Exception {
        Application app = (Application) AppTestSupport.freshStart();
        AppTestSupport.idle();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        notifications().cancelAll();
        // Both title and body are null: the title falls back to the app name and the body to the
        // fixed prompt text.
        service.onMessageReceived(RemoteMessage.of(null, null, null));
        assertEquals(app.getString(com.calratix.R.string.app_name), text(only(), Notification.EXTRA_TITLE));
        assertEquals("Aaj kya banau? Open app for suggestion.", text(only(), Notification.EXTRA_TEXT));
        notifications().cancelAll();
        // A title without a body keeps the title and still takes the default body, so each field
        // falls back on its own.
        service.onMessageReceived(RemoteMessage.of("Only a title", null, null));
        assertEquals("Only a title", text(only(), Notification.EXTRA_TITLE));
        assertEquals("Aaj kya banau? Open app for suggestion.", text(only(), Notification.EXTRA_TEXT));

        FirebaseAuth.getInstance().signOut();
        // Sent while signed out. The null fcmToken checked below shows this token was dropped and
        // not kept for the next user.
        service.onNewToken("token-out");
        String uid = AppTestSupport.signedInUser("ana@example.com", "Ana");
        assertNull(userDoc(uid).getString("fcmToken"));
        service.onNewToken("token-in");
        assertEquals("token-in", userDoc(uid).getString("fcmToken"));
        // fcmUpdatedAt is written along with the token. Only its presence is checked, since its
        // value depends on the clock.
        assertNotNull(userDoc(uid).get("fcmUpdatedAt"));
    }

    private static DocumentSnapshot userDoc(String uid) {
        // get() returns a Task that completes on the main looper; idling first lets it finish, so
        // getResult is not called on an unfinished task.
        com.google.android.gms.tasks.Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        AppTestSupport.idle();
        return task.getResult();
    }

    /** J43: the app sets daily alarms at meal times; the breakfast one posts its reminder, whose tap opens the input screen for breakfast. */
    @Test
    public void mealRemindersAtMealTimesOpenIngredientInput() throws Exception {
        Application app = (Application) AppTestSupport.freshStart();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppTestSupport.idle();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Start-up schedules three alarms, one per meal. Each is checked to target
        // DailyReminderReceiver, repeat daily, fire in the future and carry the meal that mealFor
        // gives for its trigger hour.
        assertEquals(3, alarms.size());
        ShadowAlarmManager.ScheduledAlarm breakfast = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(DailyReminderReceiver.class.getName(), intent.getComponent().getClassName());
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
            // Ties each alarm's meal extra to its hour through the same mealFor mapping the worker
            // uses, so a schedule whose label doesn't match its time fails here.
            assertEquals(intent.getStringExtra("meal_type"), DailySuggestionWorker.mealFor(at.get(Calendar.HOUR_OF_DAY)));
            if ("breakfast".equals(intent.getStringExtra("meal_type"))) breakfast = alarm;
        }
        notifications().cancelAll();
        // Sending the PendingIntent delivers the broadcast as the alarm would. If the loop above
        // found no breakfast alarm, this throws a NullPointerException.
        breakfast.operation.send();
        AppTestSupport.idle();
        Notification n = only();
        assertEquals("Time to plan breakfast!", text(n, Notification.EXTRA_TITLE));
        assertEquals("daily_reminder", n.getChannelId());
        // Tapping the reminder opens the input screen for the same meal the alarm carried.
        n.contentIntent.send();
        Intent opened = AppTestSupport.nextStarted();
        assertEquals(IngredientInputActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("breakfast", opened.getStringExtra("meal_type"));
    }

    /** J43 rules: no reminder without notification permission; text and id follow the normalised meal, dinner by default. */
    @Test
    public void reminderFollowsNormalisedMealAndNeedsPermission() throws Exception {
        Application app = (Application) AppTestSupport.freshStart();
        AppTestSupport.idle();
        notifications().cancelAll();
        DailyReminderReceiver receiver = new DailyReminderReceiver();
        // " Lunch " has spaces and a capital letter, to show the receiver normalises it to
        // "lunch". Without the permission, nothing is posted.
        receiver.onReceive(app, new Intent().putExtra("meal_type", " Lunch "));
        assertEquals(0, shadowOf(notifications()).size());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        receiver.onReceive(app, new Intent().putExtra("meal_type", " Lunch "));
        // The lunch and dinner reminders use different ids (88011 and 88012), so both stay posted
        // instead of one replacing the other; the count of 2 below confirms it.
        assertEquals("Time to plan lunch!", text(shadowOf(notifications()).getNotification(88011), Notification.EXTRA_TITLE));
        // An intent with no meal_type falls back to dinner.
        receiver.onReceive(app, new Intent());
        assertEquals("Time to plan dinner!", text(shadowOf(notifications()).getNotification(88012), Notification.EXTRA_TITLE));
        assertEquals(2, shadowOf(notifications()).size());
    }

    /** J44: CalraTixApp enqueues daily_suggestion; the WorkManager stand-in runs it, posting the suggestion for this time of day. */
    @Test
    public void dailySuggestionWorkPostsSuggestion() throws Exception {
        Application app = (Application) AppTestSupport.freshStart();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppTestSupport.idle();
        // The expected meal is worked out from the current hour with the worker's own mapping, so
        // the test holds at any time of day.
        String meal = DailySuggestionWorker.mealFor(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        Notification n = only();
        assertEquals("Time to plan " + meal + "!", text(n, Notification.EXTRA_TITLE));
        // Reads the recorded result of the work named daily_suggestion from WorkManagerImpl,
        // confirming the worker reported success and not just that a notification appeared.
        assertTrue(androidx.work.impl.WorkManagerImpl.getInstance(app).results.get("daily_suggestion") instanceof ListenableWorker.Result.Success);
    }
}
