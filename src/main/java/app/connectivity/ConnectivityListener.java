// Name used by NoInternetActivity for listeners.ConnectivityListener.
package app.connectivity;

/**
 * Subclass of listeners.ConnectivityListener that passes owner and kind straight through and adds
 * nothing.
 */
public class ConnectivityListener extends listeners.ConnectivityListener {
    public ConnectivityListener(Object owner, int kind) {
        super(owner, kind);
    }
}
