/*
 * CoordinatorLayout behavior that lays a child out and keeps a ViewOffsetHelper bound to it,
 * recording the child's laid-out top and left on each layout pass.
 */
package app.view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.ViewOffsetHelper;

import java.util.WeakHashMap;

public abstract class OffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View bar, int layoutDirection) {
        layoutChild(coordinatorLayout, bar, layoutDirection);
        // The helper is created for the first child laid out and reused on later passes.
        if (offsetHelper == null) offsetHelper = new ViewOffsetHelper(bar);
        // Remember where the child was laid out, then move it back to that position.
        ViewOffsetHelper helper = offsetHelper;
        View helperView = helper.view;
        helper.layoutTop = helperView.getTop();
        helper.layoutLeft = helperView.getLeft();
        ViewOffsetHelper current = offsetHelper;
        View target = current.view;
        // layoutTop was just set to the current top, so this is 0: a top of 120 gives -(120 -
        // 120), and the left offset works out the same way.
        int topOffset = 0 - (target.getTop() - current.layoutTop);
        WeakHashMap viewCompatState = ViewCompat.sViewPropertyAnimatorMap;
        target.offsetTopAndBottom(topOffset);
        target.offsetLeftAndRight(0 - (target.getLeft() - current.layoutLeft));
        // Returning true tells CoordinatorLayout the behavior has laid out the child, so the
        // parent does not lay it out again.
        return true;
    }

    /**
     * Overridable hook; by default CoordinatorLayout places the child normally.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View bar, int layoutDirection) {
        coordinatorLayout.onLayoutChild(bar, layoutDirection);
    }
}
