// Stand-in for datatransport's BatchedLogRequest (R8-renamed, not served): thinnest form.
package app.logs;

public final class LogBatch {
}
