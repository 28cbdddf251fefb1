// Stand-in for androidx.browser ICustomTabsService.Stub.Proxy (R8-renamed, not served): thinnest form.
package b;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.customtabs.CustomTabsCallbackStub;

public final class b_2 implements d_2 {
    public IBinder a;

    @Override
    public IBinder asBinder() {
        return a;
    }

    public int s(CustomTabsCallbackStub callback, String message, Bundle extras) throws RemoteException {
        return 0;
    }
}
