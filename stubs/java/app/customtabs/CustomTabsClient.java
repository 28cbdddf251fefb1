// Stand-in for androidx.browser.customtabs.CustomTabsClient (R8-renamed, not served): thinnest form.
package app.customtabs;

import android.content.ComponentName;

import b.d_2;

public class CustomTabsClient {
    public final d_2 service;
    public final ComponentName componentName;

    public CustomTabsClient(d_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
