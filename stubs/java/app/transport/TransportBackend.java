// Stand-in for datatransport's TransportBackend (renamed, not served): thin.
package app.transport;

public class TransportBackend {
}
