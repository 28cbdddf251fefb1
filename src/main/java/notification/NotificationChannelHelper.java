// The app's notification channels: general (FCM) and daily meal reminder (meal-time alarms, daily suggestion work).
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHelper {
    /**
     * NotificationManager returns null for an id that was never created, which tells the caller
     * the channel still has to be made.
     */
    public static NotificationChannel getGeneralChannel(NotificationManager nm) {
        return nm.getNotificationChannel("kya_banau_general");
    }

    /**
     * Only builds the channel object; it takes effect after the caller passes it to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createGeneralChannel() {
        return new NotificationChannel("kya_banau_general", "General", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getDailyReminderChannel(NotificationManager nm) {
        return nm.getNotificationChannel("daily_reminder");
    }

    /**
     * Uses the same id as getDailyReminderChannel so lookup and creation stay paired; name is the
     * label the user sees.
     */
    public static NotificationChannel createDailyReminderChannel(String name) {
        return new NotificationChannel("daily_reminder", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
