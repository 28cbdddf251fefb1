// Stand-in for androidx.core.app.NotificationCompat.Builder (library internal, only MultiTaskHandler uses it): thinnest form.
package H;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class r_2 {
    public final Context a;
    public final String b;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int i;
    public int j;
    public boolean k;
    public boolean m;
    public int o;
    public int p;
    public final Notification s = new Notification();
    private Object style;
    private android.graphics.Bitmap largeIcon;
    private boolean autoCancel;

    public r_2(Context context, String channelId) {
        this.a = context;
        this.b = channelId;
    }

    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void c(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void d(android.graphics.Bitmap bitmap) {
        this.largeIcon = bitmap;
    }

    public void e(Object style) {
        this.style = style;
    }

    /**
     * The style and large icon set through e and d are dropped here, whereas
     * NotificationCompat.Builder.build applies both.
     */
    public Notification a() {
        Notification.Builder nb = b == null ? new Notification.Builder(a) : new Notification.Builder(a, b);
        nb.setSmallIcon(s.icon).setContentTitle(e).setContentText(f).setContentIntent(g).setAutoCancel(autoCancel);
        if (s.deleteIntent != null) nb.setDeleteIntent(s.deleteIntent);
        return nb.build();
    }
}
