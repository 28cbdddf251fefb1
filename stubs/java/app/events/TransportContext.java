// Stand-in for datatransport's TransportContext (R8-renamed, not served): thinnest form.
package app.events;

public final class TransportContext {
}
