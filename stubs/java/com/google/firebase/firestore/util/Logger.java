// Stand-in for com.google.firebase.firestore.util.Logger (not served): debug and warn log the formatted
// message under the given tag.
package com.google.firebase.firestore.util;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String toLog, Object... values) {
        Log.d(tag, String.format(toLog, values));
    }

    /**
     * Logs at debug level through Log.d, where Firestore's logger writes warnings at warning
     * level.
     */
    public static void warn(String tag, String toLog, Object... values) {
        Log.d(tag, String.format(toLog, values));
    }
}
