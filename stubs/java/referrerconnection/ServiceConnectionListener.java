// Stand-in for Play Install Referrer's service connection (renamed, not served): on connect marks the client
// connected and reports OK; on disconnect resets the client.
package referrerconnection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import referrerclient.ReferrerClient;

public class ServiceConnectionListener implements ServiceConnection {
    public interface SetupListener {
        void onSetupFinished(int code);
    }

    public final ReferrerClient client;
    public final SetupListener listener;

    public ServiceConnectionListener(ReferrerClient client, SetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Keeps the binder only when it already implements ReferrerService, while the library
        // wraps any binder through its AIDL stub.
        client.service = binder instanceof referrerservice.ReferrerService ? binder : null;
        client.state = 2;
        listener.onSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Unlike the library, which also tells its listener, nothing is notified here.
        client.service = null;
        client.state = 0;
    }
}
