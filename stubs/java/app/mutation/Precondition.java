// Stand-in for Firestore's mutation Precondition (R8-renamed, not served): thinnest form.
package app.mutation;

import app.model.MutableDocument;
import app.model.SnapshotVersion;

public final class Precondition {
    public final SnapshotVersion updateTime;
    public final Boolean exists;

    public Precondition(SnapshotVersion updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }

    /**
     * Always true; Firestore checks updateTime and exists.
     */
    public final boolean matches(MutableDocument doc) {
        return true;
    }
}
