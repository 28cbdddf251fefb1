// Stand-in for datatransport's Logging helper (R8-renamed, not served): thinnest form.
package app.util;

import android.util.Log;

public final class Logging {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void error(Throwable e, String name, String message) {
        Log.e(tag(name), message, e);
    }

    /**
     * Logs without the Log.isLoggable check that datatransport makes.
     */
    public static void debug(Object arg, String name, String format) {
        Log.d(tag(name), String.format(format, arg));
    }
}
