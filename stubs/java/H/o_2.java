// Stand-in for androidx.core.app.NotificationCompat.BigPictureStyle (library internal, only MultiTaskHandler uses it): thinnest form.
package H;

public class o_2 {
    public androidx.core.graphics.drawable.IconCompat c;
    public Object d;
    public boolean e;

    public o_2(int unused) {
    }
}
