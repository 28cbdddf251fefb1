// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl under its obfuscated name (library-internal).
package i;

import android.view.Menu;
import android.view.Window;

public class v_2 {
    public u_2[] Z;
    public boolean T;
    public Window z;
    public boolean e0;

    public void p(int featureId, u_2 panel, Menu menu) {
    }

    public void p(int featureId, u_2 panel, o.k_2 menu) {
    }

    public void r(u_2 panel, boolean doCallback) {
    }
}
