package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import b.b_2;
import b.c_2;
import b.d_2;

/**
 * Wraps the raw service binder as a CustomTabsClient. setApplicationContext must be called before
 * the service connects.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        d_2 client;
        // Connecting without an application context is treated as a usage error.
        if (this.mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }

        int versionMajor = c_2.a;
        // A null binder produces a null inner client, which is still passed to
        // CustomTabsClientImpl.
        if (service == null) {
            client = null;
        } else {
            // A same-process object is used directly. Any other binder is wrapped in a b_2.
            IInterface localInterface = service.queryLocalInterface(d_2.p);
            if (localInterface != null && localInterface instanceof d_2) {
                client = (d_2) localInterface;
            } else {
                b_2 proxy = new b_2();
                proxy.a = service;
                client = proxy;
            }
        }

        CustomTabsClientImpl client2 = new CustomTabsClientImpl(client, name);
        this.onCustomTabsServiceConnected(name, client2);
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}
