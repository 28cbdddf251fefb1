// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (library-internal use): swipeDirection, listener (its OnDismissListener under the obfuscated V0.i_2), canSwipeDismissView.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {
    public int swipeDirection;
    public V0.i_2 listener;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
