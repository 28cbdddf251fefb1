// Stand-in for Firestore's ConnectivityMonitor.NetworkStatus (renamed): thin.
package transport;

public enum Reachability { REACHABLE, UNREACHABLE }
