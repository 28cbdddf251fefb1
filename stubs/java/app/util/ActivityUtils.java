// Stand-in for androidx.tracing.Trace helper (R8-renamed, not served): thinnest form.
package app.util;

public final class ActivityUtils {
    /**
     * Always false here; androidx Trace asks the system whether tracing is on.
     */
    public static boolean isTracingEnabled() {
        return false;
    }
}
