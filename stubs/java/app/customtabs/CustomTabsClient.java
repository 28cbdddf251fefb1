// Stand-in for androidx.browser.customtabs.CustomTabsClient (R8-renamed, not served): thinnest form.
package app.customtabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsService;

public class CustomTabsClient {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
