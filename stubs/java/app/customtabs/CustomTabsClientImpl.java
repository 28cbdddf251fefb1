// Stand-in for the R8-renamed CustomTabsClient subclass (androidx.browser, not served): thinnest form.
package app.customtabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsService;

public final class CustomTabsClientImpl extends CustomTabsClient {
    public CustomTabsClientImpl(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
