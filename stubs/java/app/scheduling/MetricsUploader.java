// Stand-in for datatransport's Uploader (R8-renamed, not served): thinnest form.
package app.scheduling;

public final class MetricsUploader {
    public Object metricsStore;
}
