/*
 * Sends text messages to a Custom Tabs service on behalf of one callback session, identified by
 * the session stub and component name.
 */
package app.customtabs;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionHelper {

    public final ICustomTabsService callbackStub;

    public final CustomTabsCallbackStub session;

    public final ComponentName componentName;

    public final Object lock = new Object();

    public CustomTabsSessionHelper(ICustomTabsService callbackStub, CustomTabsCallbackStub session, ComponentName componentName) {
        this.callbackStub = callbackStub;
        this.session = session;
        this.componentName = componentName;
    }

    /**
     * Each call builds a fresh, empty Bundle as the extras argument.
     */
    public final void sendMessage(String message) {
        Bundle bundle = new Bundle();
        // The lock makes concurrent sendMessage calls on one helper go out one at a time.
        synchronized (this.lock) {
            // callbackStub must be a Proxy. A RemoteException is swallowed, so a failed send goes
            // unreported.
            try {
                ((ICustomTabsService.Stub.Proxy) this.callbackStub).postMessage(this.session, message, bundle);
            } catch (RemoteException e) { }
        }
    }

}
