// Stand-in for Firestore's model SnapshotVersion (R8-renamed, not served): thinnest form.
package app.model;

public final class SnapshotVersion {
    public static final SnapshotVersion NONE = new SnapshotVersion();
}
