// Comparator of favourite documents (kind 3): most recently saved first.
package app.bytes;

import java.util.Comparator;
import java.util.Date;

public final class RegistrationHelper implements Comparator<u4.h_2> {
    public final int kind;

    public RegistrationHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(u4.h_2 a, u4.h_2 b) {
        return Long.compare(savedAt(b), savedAt(a));
    }

    private static long savedAt(u4.h_2 doc) {
        Object v = doc.d("savedAt");
        if (v instanceof com.google.firebase.Timestamp) return ((com.google.firebase.Timestamp) v).toDate().getTime();
        if (v instanceof Date) return ((Date) v).getTime();
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }
}
