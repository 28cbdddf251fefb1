// Stand-in for androidx.browser ICustomTabsService (R8-renamed, not served): thinnest form.
package b;

import android.os.IInterface;

public interface d_2 extends IInterface {
    String p = "android.support.customtabs.ICustomTabsService";
}
