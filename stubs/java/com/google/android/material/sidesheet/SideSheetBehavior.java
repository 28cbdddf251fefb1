// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (library-internal use): viewDragHelper, state, setStateInternal.
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {
    public ViewDragHelper viewDragHelper;
    public int state;

    /**
     * Only stores state; the library also notifies callbacks.
     */
    public void setStateInternal(int state) {
        this.state = state;
    }
}
