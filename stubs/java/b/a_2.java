// Stand-in for androidx.browser ICustomTabsCallback (R8-renamed, not served): thinnest form.
package b;

import android.os.IInterface;

public interface a_2 extends IInterface {
    String o = "android.support.customtabs.ICustomTabsCallback";
}
