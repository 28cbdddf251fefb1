// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (not served by Maven Central): state holder.
package com.google.android.material.bottomsheet;

import android.view.View;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    static final WeakHashMap<View, BottomSheetBehavior<?>> BY_VIEW = new WeakHashMap<>();
    public boolean hideable = true;
    private boolean skipCollapsed;
    public int state = STATE_COLLAPSED;

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<?> b = BY_VIEW.get(view);
        if (b == null) {
            b = new BottomSheetBehavior<V>();
            BY_VIEW.put(view, b);
        }
        return (BottomSheetBehavior<V>) b;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }
}
