// Stand-in for Firestore Stream.State (library internal): thinnest form.
package transport;

public enum ConnectionState {
    Initial, Starting, Open, Healthy, Error, Backoff
}
