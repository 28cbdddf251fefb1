// Comparator of favourite documents (kind 3): most recently saved first.
package app.bytes;

import java.util.Comparator;
import java.util.Date;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Orders document snapshots newest first by their savedAt field. That field may be a Firestore
 * Timestamp, a Date or a plain number of milliseconds.
 */
public final class RegistrationHelper implements Comparator<DocumentSnapshot> {
    public final int kind;

    public RegistrationHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(DocumentSnapshot a, DocumentSnapshot b) {
        // The arguments are swapped so that later times sort first. For example, savedAt 2000 in a
        // and 1000 in b gives Long.compare(1000, 2000), which is negative, so a sorts before b.
        return Long.compare(savedAt(b), savedAt(a));
    }

    private static long savedAt(DocumentSnapshot doc) {
        Object v = doc.get("savedAt");
        if (v instanceof com.google.firebase.Timestamp) return ((com.google.firebase.Timestamp) v).toDate().getTime();
        if (v instanceof Date) return ((Date) v).getTime();
        // A missing or unrecognised value counts as 0, so such documents sort after every dated
        // one.
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }
}
