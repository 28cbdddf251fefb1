// Stand-in for androidx.appcompat.view.menu.MenuBuilder under its obfuscated name (library-internal): k = root menu.
package o;

import android.view.Menu;

public class k_2 extends menu.MutationResult {
    public k_2(Menu backing) {
        super(backing);
    }

    public k_2 k() {
        return this;
    }
}
