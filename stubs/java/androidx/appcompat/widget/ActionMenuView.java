// Stand-in for androidx.appcompat.widget.ActionMenuView (library-internal use): N = item-click listener, I = menu callback, H = presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public p.n_2 N;
    public app.ui.bridge.MultiCallback I;
    public p.k_2 H;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
