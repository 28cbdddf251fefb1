// Stand-in for androidx.core.os.HandlerCompat under its obfuscated name: a = createAsync.
package O;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
