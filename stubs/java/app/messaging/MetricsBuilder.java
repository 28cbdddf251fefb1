// Stand-in for datatransport's ClientMetrics.Builder (R8-renamed, not served): thinnest form.
package app.messaging;

import java.util.List;

public final class MetricsBuilder {
    public Object timeWindow;
    public List entries;
    public Object globalStats;
    public String namespace;
}
