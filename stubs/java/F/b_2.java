// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior under its obfuscated name: k = onLayoutChild.
package F;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class b_2<V extends View> {
    public b_2() {
    }

    public b_2(android.content.Context context, android.util.AttributeSet attrs) {
    }

    public boolean k(CoordinatorLayout parent, V child, int layoutDirection) {
        return false;
    }
}
