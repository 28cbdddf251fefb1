// Stand-in for Firebase Messaging channel helpers (library internal, only MultiTaskHandler uses it): thinnest form.
package E4;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class i_2 {
    public static NotificationChannel B(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel C(String label) {
        return new NotificationChannel("fcm_fallback_notification_channel", label, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
