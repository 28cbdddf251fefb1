// Stand-in for androidx.core.widget.NestedScrollView (not served by Maven Central): a ScrollView; smoothScrollBy(dx, dy, withNestedScrolling) is the library's smooth scroll with its fixed duration left out, as R8 left it.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void smoothScrollBy(int dx, int dy, boolean withNestedScrolling) {
        // The flag is ignored here: plain ScrollView smooth scrolling runs, with no nested
        // scrolling.
        smoothScrollBy(dx, dy);
    }
}
