// Stand-in for datatransport's TransportBackend.decorate (renamed, not served): thin.
package encoding;

public interface EventEncoder {
    Object encode(Object event);
}
