// Stand-in for Firestore LocalWriteResult (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.local;

import java.util.HashMap;

public class LocalWriteResult {
    public final int batchId;
    public final HashMap changes;

    public LocalWriteResult(int batchId, HashMap changes) {
        this.batchId = batchId;
        this.changes = changes;
    }

    public static LocalWriteResult create(int batchId, HashMap changes) {
        return new LocalWriteResult(batchId, changes);
    }
}
