// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (not served by Maven Central): a FrameLayout that lets child Behaviors (F.b_2) lay out; q = onLayoutChild default.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public S.y0_2 B;
    public boolean C;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new F.e_2(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new F.e_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new F.e_2((ViewGroup.MarginLayoutParams) lp) : new F.e_2(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof F.e_2;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams() instanceof F.e_2) {
                F.b_2 behavior = ((F.e_2) child.getLayoutParams()).a;
                if (behavior != null) {
                    behavior.k(this, child, getLayoutDirection());
                }
            }
        }
    }

    public void q(View child, int layoutDirection) {
        onLayoutChild(child, layoutDirection);
    }

    public void onLayoutChild(View child, int layoutDirection) {
        if (child.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
    }

    public static class Behavior<V extends View> extends F.b_2<V> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
