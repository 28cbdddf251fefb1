// Stand-in for androidx.core.view.ViewCompat under its obfuscated name (static WeakHashMap a, read only).
package S;

import java.util.WeakHashMap;

public class Q_2 {
    public static WeakHashMap<android.view.View, Object> a = new WeakHashMap<>();
}
