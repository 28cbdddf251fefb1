// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (library-internal use): w = drag helper and w(int) = setStateInternal, v = state.
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {
    public ViewDragHelper w;
    public int v;

    public void w(int state) {
        v = state;
    }
}
