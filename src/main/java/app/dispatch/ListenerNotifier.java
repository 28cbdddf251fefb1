/*
 * Runnable that NetworkMonitor posts to the main thread to tell every registered
 * ConnectivityListener the new online state. Iterating a CopyOnWriteArraySet walks a snapshot, so
 * listeners added or removed during the loop do not disturb it.
 */
package app.dispatch;

import java.util.concurrent.CopyOnWriteArraySet;

import network.ConnectivityListener;

public final class ListenerNotifier implements Runnable {
    public final NetworkMonitor monitor;
    public final boolean online;

    public ListenerNotifier(NetworkMonitor monitor, boolean online) {
        this.monitor = monitor;
        this.online = online;
    }

    @Override
    public final void run() {
        for (ConnectivityListener listener : (CopyOnWriteArraySet<ConnectivityListener>) monitor.listeners) {
            listener.onConnectivityChanged(online);
        }
    }
}
