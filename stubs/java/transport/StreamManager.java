// Stand-in for Firestore's RemoteStore (renamed): thin.
package transport;

public class StreamManager {
    public Object onlineTracker;
    public boolean networkEnabled;

    /**
     * This does nothing here; Firestore's RemoteStore disables and then re-enables the network.
     */
    public void restartNetwork() {
    }
}
