// Stand-in for Firebase Messaging's MessagingAnalytics (R8-renamed, not served): thinnest form.
package app.messaging;

import android.content.Intent;

public final class NotificationLogger {
    public static void logIntent(Intent intent) {
    }
}
