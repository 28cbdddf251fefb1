// Stand-in for Firebase Messaging notification helpers (library internal, only MultiTaskHandler uses it): thinnest form.
package O4;

import java.util.concurrent.atomic.AtomicInteger;

public final class e_2 {
    public static final AtomicInteger a = new AtomicInteger((int) android.os.SystemClock.elapsedRealtime());

    public static boolean a(android.content.res.Resources resources, int id) {
        return id != 0;
    }
}
