// Stand-in for Firestore SnapshotVersion constants (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.model;

public final class DocumentState {
    public static final SnapshotVersion NONE = SnapshotVersion.NONE;
}
