// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (library-internal use): e = swipe direction, b = listener, v = canSwipeDismissView.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {
    public int e;
    public V0.i_2 b;

    public boolean v(View view) {
        return true;
    }
}
