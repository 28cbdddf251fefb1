// Network callback for NetworkMonitor: re-checks connectivity on every change.
package transport;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import app.dispatch.NetworkMonitor;

/**
 * All three events do the same thing: they ask the monitor for the current state instead of
 * trusting the event, because another network may still be up after one is lost. kind is stored
 * but not read in this class.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;
    public final int kind;

    public NetworkStateCallback(NetworkMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        monitor.updateOnlineState(monitor.hasInternet());
    }

    @Override
    public void onLost(Network network) {
        monitor.updateOnlineState(monitor.hasInternet());
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
        monitor.updateOnlineState(monitor.hasInternet());
    }
}
