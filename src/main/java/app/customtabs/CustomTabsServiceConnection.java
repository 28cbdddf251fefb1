/*
 * Turns a raw service binder into a CustomTabsClientImpl and hands it to the subclass hook. A
 * binder from the same process is used as its local ICustomTabsService, and any other binder is
 * wrapped in a Proxy. setApplicationContext must be called before the connection arrives.
 * Subclasses supply onCustomTabsServiceConnected and also the ServiceConnection disconnect
 * callback, which this class leaves abstract.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import android.support.customtabs.ICustomTabsService;

import b.c_2;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ICustomTabsService client;
        // Fails fast with IllegalStateException if the context was never set, before any client is
        // built.
        if (this.mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }

        int versionMajor = c_2.a;
        if (service == null) {
            // A null binder still yields a CustomTabsClientImpl, which wraps a null service.
            client = null;
        } else {
            // A same-process object is used directly. Any other binder is wrapped in a Proxy.
            IInterface localInterface = service.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof ICustomTabsService) {
                client = (ICustomTabsService) localInterface;
            } else {
                ICustomTabsService.Stub.Proxy proxy = new ICustomTabsService.Stub.Proxy();
                proxy.mRemote = service;
                client = proxy;
            }
        }

        // The component name goes along with the client, so the subclass knows which provider
        // connected.
        CustomTabsClientImpl client2 = new CustomTabsClientImpl(client, name);
        this.onCustomTabsServiceConnected(name, client2);
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}
