// Stand-in for Firestore's ServerTimestamps helper (R8-renamed, not served): thinnest form.
package app.util;

import app.proto.Value;

public final class CoroutineUtils {
    /**
     * Always false, so no value counts as a pending server timestamp.
     */
    public static boolean isServerValue(Value value) {
        return false;
    }

    public static Value getPreviousValue(Value value) {
        return null;
    }
}
