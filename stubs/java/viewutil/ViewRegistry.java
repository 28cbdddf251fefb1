// Stand-in for androidx.core.view.ViewCompat's static view map under the name the code writes (read only).
package viewutil;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static WeakHashMap<android.view.View, Object> registry = new WeakHashMap<>();
}
