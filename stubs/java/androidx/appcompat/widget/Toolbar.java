// Stand-in for androidx.appcompat.widget.Toolbar (library-internal use): mMenuView and mMenuHostHelper.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

/**
 * Extends the framework Toolbar, whereas the androidx Toolbar extends ViewGroup directly.
 */
public class Toolbar extends android.widget.Toolbar {
    public ActionMenuView mMenuView;
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
