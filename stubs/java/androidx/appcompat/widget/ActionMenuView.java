// Stand-in for androidx.appcompat.widget.ActionMenuView (library-internal use): mOnMenuItemClickListener,
// mMenuBuilderCallback and mPresenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Extends the framework LinearLayout, unlike androidx, where it extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public OnMenuItemClickListener mOnMenuItemClickListener;
    public MenuBuilder.Callback mMenuBuilderCallback;
    public ActionMenuPresenter mPresenter;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
