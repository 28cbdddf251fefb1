// Stand-in for androidx.appcompat.view.menu.MenuBuilder (library-internal use): a menu backed by a framework
// menu; getRootMenu returns the menu itself. Callback is MenuBuilder.Callback.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

public class MenuBuilder extends menu.MutationResult {
    public MenuBuilder(Menu backing) {
        super(backing);
    }

    public MenuBuilder getRootMenu() {
        return this;
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
