// Stand-in for androidx.transition ViewGroupUtils' suppressLayout helper: hands on to ViewGroup.suppressLayout.
package layout;

import android.view.ViewGroup;

public final class LayoutSuppression {
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        // Calls the public ViewGroup method directly, which exists only from API 29, unlike the
        // androidx helper, which falls back on older releases.
        group.suppressLayout(suppress);
    }
}
