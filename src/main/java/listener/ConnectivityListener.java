// Connectivity change receiver (name used by app.callback.TaskRunnable); implemented by listeners.ConnectivityListener.
package listener;

/**
 * A single callback; online is true when the connection is up and false when it is lost.
 */
public interface ConnectivityListener {
    void onConnectivityChanged(boolean online);
}
