// Stand-in for androidx.core.app.NotificationCompat.BigTextStyle (library internal, only MultiTaskHandler uses it): thinnest form.
package H;

public class p_2 {
    public CharSequence c;

    public p_2(int unused) {
    }
}
