// Stand-in for androidx.drawerlayout.widget.DrawerLayout (not served by Maven Central): a FrameLayout whose start/end-gravity children are drawers shown when open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static int horizontalGravity(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int g = ((FrameLayout.LayoutParams) lp).gravity;
        if (g == -1) {
            return 0;
        }
        // START and END resolve as left-to-right whatever the layout direction, whereas androidx
        // uses the view's own direction, so in RTL END means left.
        return Gravity.getAbsoluteGravity(g, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private static boolean isDrawer(View child) {
        int g = horizontalGravity(child);
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
            child.setClickable(true);
        }
    }

    public View findDrawerWithGravity(int gravity) {
        int want = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (isDrawer(c) && horizontalGravity(c) == want) {
                return c;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(int gravity) {
        View d = findDrawerWithGravity(gravity);
        return d != null && isDrawerOpen(d);
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View d = findDrawerWithGravity(gravity);
        if (d != null) {
            openDrawer(d);
        }
    }

    public void openDrawer(View drawer) {
        // The drawer appears at once by visibility here, whereas androidx slides it in over a
        // scrim and notifies drawer listeners.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        requestLayout();
    }

    public void closeDrawer(int gravity) {
        View d = findDrawerWithGravity(gravity);
        if (d != null) {
            d.setVisibility(GONE);
        }
    }

    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (isDrawer(c)) {
                c.setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (isDrawer(c) && isDrawerOpen(c) && (ev.getX() < c.getLeft() || ev.getX() >= c.getRight())) {
                    closeDrawers();
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Ignored, because no scrim is drawn here.
     */
    public void setScrimColor(int color) {
    }
}
