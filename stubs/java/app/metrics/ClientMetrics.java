// Stand-in for datatransport's ClientMetrics (R8-renamed, not served): thinnest form.
package app.metrics;

public final class ClientMetrics {
}
