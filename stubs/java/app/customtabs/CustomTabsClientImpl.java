// Stand-in for the R8-renamed CustomTabsClient subclass (androidx.browser, not served): thinnest form.
package app.customtabs;

import android.content.ComponentName;

import b.d_2;

public final class CustomTabsClientImpl extends CustomTabsClient {
    public CustomTabsClientImpl(d_2 service, ComponentName componentName) {
        super(service, componentName);
    }
}
