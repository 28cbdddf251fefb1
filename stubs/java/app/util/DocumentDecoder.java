// Stand-in for Firestore's RemoteSerializer decode helpers (R8-renamed, not served): thinnest form.
package app.util;

import app.model.SnapshotVersion;

public final class DocumentDecoder {
    /**
     * Ignores the timestamp and always gives NONE.
     */
    public static SnapshotVersion decodeVersion(Object timestamp) {
        return SnapshotVersion.NONE;
    }

    public static Object decodeResult(Object item, SnapshotVersion version) {
        return null;
    }
}
