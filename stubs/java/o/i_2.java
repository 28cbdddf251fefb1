// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback under its obfuscated name (library-internal).
package o;

import android.view.MenuItem;

public interface i_2 {
    boolean m(k_2 menu, MenuItem item);

    void n(k_2 menu);
}
