/*
 * Process-wide tracker of whether the active network has the requested capability; getInstance
 * builds it lazily around the application context. startListening registers a NetworkStateCallback
 * with ConnectivityManager once and then refreshes the state. updateOnlineState stores each new
 * value. Only when that value differs from the last one does it post a ListenerNotifier to the
 * main looper, so the members of listeners are told on that thread.
 */
package app.dispatch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

import transport.NetworkStateCallback;

public final class NetworkMonitor {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built monitor to
     * other threads.
     */
    public static volatile NetworkMonitor instance;
    public final ConnectivityManager connectivityManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public boolean registered;
    public boolean online;
    public NetworkStateCallback networkCallback;

    public NetworkMonitor(final Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        online = hasInternet();
    }

    public static NetworkMonitor getInstance(final Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    // The application context is kept instead of whatever context the first caller
                    // passed, such as an activity, so that context is not held for the life of the
                    // process.
                    instance = new NetworkMonitor(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public final boolean hasInternet() {
        final ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            return false;
        } else {
            // Any exception from the ConnectivityManager queries is treated as offline, just like
            // a null manager, network or capabilities.
            try {
                final Network network = connectivityManager.getActiveNetwork();
                if (network == null) {
                    return false;
                } else {
                    final NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
                    return caps != null && caps.hasCapability(12);
                }
            } catch (final Exception ignored) {
                return false;
            }
        }
    }

    public final synchronized void startListening() {
        // The registered flag turns later calls into no-ops, and with synchronized only one
        // callback is ever registered.
        if (!this.registered && connectivityManager != null) {
            this.registered = true;

            networkCallback = new NetworkStateCallback(this, 2);

            NetworkRequest request = (new NetworkRequest.Builder())
                    .addCapability(12)
                    .build();

            connectivityManager.registerNetworkCallback(request, networkCallback);
            // Reads the current state right away instead of waiting for the first callback.
            updateOnlineState(hasInternet());
        }
    }

    public final void updateOnlineState(final boolean nowOnline) {
        final boolean changed;
        synchronized (this) {
            // Example: online is false and nowOnline is true, so changed is true and one
            // notification is posted; a second call with true posts nothing. The post happens
            // outside the lock.
            changed = this.online != nowOnline;
            this.online = nowOnline;
        }

        if (changed) {
            mainHandler.post(new ListenerNotifier(this, nowOnline));
        }
    }
}
