// Connectivity change receiver (name used by ListenerNotifier); implemented by listeners.ConnectivityListener.
package network;

/**
 * Adds no members; it only re-exposes listener.ConnectivityListener in this package.
 */
public interface ConnectivityListener extends listener.ConnectivityListener {
}
