// Stand-in for datatransport's EventInternal (renamed, not served): thin.
package transport;

public class EventInternal {
}
