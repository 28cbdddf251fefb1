package app.view2;

import F.b_2;

import S.Q_2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.k_2;

import java.util.WeakHashMap;

public abstract class OffsetBehavior extends b_2 {
    public k_2 offsetHelper;

    @Override
    public boolean k(CoordinatorLayout coordinatorLayout, View bar, int layoutDirection) {
        layoutChild(coordinatorLayout, bar, layoutDirection);
        // The helper is created on the first layout pass and keeps this same view for later
        // passes.
        if (offsetHelper == null) offsetHelper = new k_2(bar);
        // Remember where the child was laid out, then move it back to that position.
        k_2 helper = offsetHelper;
        View helperView = helper.a;
        // The recorded position must be read after layoutChild runs, so the offsets below are
        // measured from the new layout.
        helper.b = helperView.getTop();
        helper.c = helperView.getLeft();
        k_2 current = offsetHelper;
        View target = current.a;
        // This is zero right after recording: top 40 with recorded 40 gives 0 - (40 - 40) = 0.
        int topOffset = 0 - (target.getTop() - current.b);
        WeakHashMap viewCompatState = Q_2.a;
        target.offsetTopAndBottom(topOffset);
        target.offsetLeftAndRight(0 - (target.getLeft() - current.c));
        return true;
    }

    /**
     * Subclasses may override this to place the child differently; its result is what gets
     * recorded.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View bar, int layoutDirection) {
        coordinatorLayout.q(bar, layoutDirection);
    }
}
