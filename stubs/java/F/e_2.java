// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams under its obfuscated name: a = behavior.
package F;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout.LayoutParams {
    @SuppressWarnings("rawtypes")
    public b_2 a;

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public e_2(int width, int height) {
        super(width, height);
    }

    public e_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public e_2(ViewGroup.LayoutParams source) {
        super(source);
    }

    @SuppressWarnings("rawtypes")
    public void setBehavior(b_2 behavior) {
        a = behavior;
    }
}
