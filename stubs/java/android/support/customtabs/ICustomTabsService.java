// Stand-in for androidx.browser's AIDL interface android.support.customtabs.ICustomTabsService (not served):
// thinnest form; Stub.Proxy wraps a remote binder (mRemote) and its postMessage returns 0.
package android.support.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    abstract class Stub extends Binder implements ICustomTabsService {
        public static final class Proxy implements ICustomTabsService {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) throws RemoteException {
                // Returns 0 with no mRemote transaction, unlike the generated AIDL proxy, which
                // calls the remote binder.
                return 0;
            }
        }
    }
}
