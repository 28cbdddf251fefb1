// Stand-in for androidx.appcompat.widget.Toolbar's menu-item listener (an anonymous
// ActionMenuView.OnMenuItemClickListener there; library-internal): b = the Toolbar.
package p;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

public class X0_2 implements ActionMenuView.OnMenuItemClickListener {
    public final Object b;

    public X0_2(Object toolbar) {
        this.b = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Always false here, while Toolbar's listener forwards the click to its own menu-item
        // listener.
        return false;
    }
}
