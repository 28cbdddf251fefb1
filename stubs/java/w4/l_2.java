// Stand-in for Firestore's FirestoreClient (obfuscated): d(mutations) writes them to the in-memory store.
package w4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.MemoryStore;
import java.util.List;

public final class l_2 {
    private final MemoryStore store;

    public l_2(MemoryStore store) {
        this.store = store;
    }

    /**
     * Completes at once here; Firestore's task completes only after the server commits.
     */
    public Task<Void> d(List<?> mutations) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            store.apply(mutations);
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
