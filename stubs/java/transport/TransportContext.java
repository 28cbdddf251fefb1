// Stand-in for datatransport's TransportContext (renamed, not served): thin.
package transport;

public class TransportContext {
    public String backendName;
}
