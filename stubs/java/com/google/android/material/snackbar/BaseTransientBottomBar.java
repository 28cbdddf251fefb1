// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar (not served by Maven Central): a bar view added at the bottom of the nearest content frame.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    protected final ViewGroup parent;
    protected final ViewGroup view;
    private int duration = LENGTH_LONG;
    private int bottomOffset;
    private boolean shown;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = () -> dispatchDismiss(2);

    protected BaseTransientBottomBar(ViewGroup parent, ViewGroup content) {
        this.parent = parent;
        this.view = content;
    }

    protected static ViewGroup findSuitableParent(View v) {
        ViewGroup fallback = null;
        View cur = v;
        while (cur != null) {
            if (cur instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {
                return (ViewGroup) cur;
            }
            if (cur instanceof FrameLayout) {
                if (cur.getId() == android.R.id.content) {
                    return (ViewGroup) cur;
                }
                fallback = (ViewGroup) cur;
            }
            cur = cur.getParent() instanceof View ? (View) cur.getParent() : null;
        }
        // Falls back to the starting view when no FrameLayout is found, where the library returns
        // null.
        if (fallback == null && v instanceof ViewGroup) {
            fallback = (ViewGroup) v;
        }
        return fallback;
    }

    public View getView() {
        return view;
    }

    public BaseTransientBottomBar setDuration(int d) {
        duration = d;
        return this;
    }

    public void setBottomOffset(int px) {
        bottomOffset = px;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = px;
            view.requestLayout();
        }
    }

    /**
     * Appears at once, unanimated and unqueued; the library shows one bar at a time through a
     * shared manager.
     */
    public void show() {
        if (!shown && parent != null) {
            shown = true;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            lp.bottomMargin = bottomOffset;
            parent.addView(view, lp);
        }
        handler.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        dispatchDismiss(3);
    }

    /**
     * The event is ignored and no callbacks run.
     */
    public void dispatchDismiss(int event) {
        handler.removeCallbacks(hide);
        if (shown) {
            shown = false;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
