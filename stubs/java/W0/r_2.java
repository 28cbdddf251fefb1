// Stand-in for androidx.work.Logger (obfuscated name): d() instance, g(tag, msg) = warning.
package W0;

import android.util.Log;

public class r_2 {
    private static final r_2 INSTANCE = new r_2();

    public static r_2 d() {
        return INSTANCE;
    }

    public void g(String tag, String message) {
        Log.w(tag, message);
    }
}
