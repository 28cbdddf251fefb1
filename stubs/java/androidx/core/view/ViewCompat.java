// Stand-in for androidx.core.view.ViewCompat (not served by Maven Central): its static view-animator map, which the code
// reads only (the read R8 left where it inlined a ViewCompat call).
package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

public class ViewCompat {
    public static WeakHashMap<View, Object> sViewPropertyAnimatorMap = new WeakHashMap<>();
}
