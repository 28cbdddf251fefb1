// Stand-in for BaseTransientBottomBar.Anchor under the name the code writes: keeps the bar above the anchor view.
package snackbar;

import android.view.View;
import android.view.ViewTreeObserver;

public class SnackbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    private final MessageBar bar;
    private final View anchor;

    public SnackbarLayoutListener(MessageBar bar, View anchor) {
        this.bar = bar;
        this.anchor = anchor;
    }

    @Override
    public void onGlobalLayout() {
        View parent = (View) bar.getView().getParent();
        if (parent == null || !anchor.isShown()) {
            return;
        }
        int[] a = new int[2];
        int[] p = new int[2];
        anchor.getLocationInWindow(a);
        parent.getLocationInWindow(p);
        int offset = p[1] + parent.getHeight() - a[1];
        bar.setBottomOffset(Math.max(0, offset));
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void detach() {
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        anchor.removeOnAttachStateChangeListener(this);
    }
}
