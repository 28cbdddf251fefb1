// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (not served by Maven Central): a FrameLayout that lets child Behaviors lay out.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public androidx.core.view.WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places the children first, and then each Behavior's onLayoutChild runs with
        // its result ignored, whereas androidx lays a child out itself only when that call returns
        // false.
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams() instanceof LayoutParams) {
                Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
                if (behavior != null) {
                    behavior.onLayoutChild(this, child, getLayoutDirection());
                }
            }
        }
    }

    public void onLayoutChild(View child, int layoutDirection) {
        if (child.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            // Keeps the child's current bounds, whereas androidx places it by gravity, anchor and
            // keylines.
            child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
    }

    public static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        @SuppressWarnings("rawtypes")
        Behavior mBehavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            // Skips app:layout_behavior, so mBehavior stays null until setBehavior is called,
            // whereas androidx builds the named Behavior from that attribute.
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        @SuppressWarnings("rawtypes")
        public Behavior getBehavior() {
            return mBehavior;
        }

        @SuppressWarnings("rawtypes")
        public void setBehavior(Behavior behavior) {
            mBehavior = behavior;
        }
    }
}
