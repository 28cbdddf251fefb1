// Stand-in for Firestore MutationBatch (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.mutation;

import app.model.MutableDocument;
import app.time.Timestamp;
import java.util.HashSet;
import java.util.List;

public class MutationBatch {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final List baseMutations;
    public final List mutations;

    public MutationBatch(int batchId, Timestamp localWriteTime, List baseMutations, List mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    public HashSet getKeys() {
        HashSet keys = new HashSet();
        for (Object m : mutations) keys.add(((Mutation) m).key);
        return keys;
    }

    /**
     * Leaves the document untouched and returns the mask as given; Firestore applies each
     * mutation.
     */
    public FieldMask applyToLocalView(MutableDocument document, FieldMask mutatedFields) {
        return mutatedFields;
    }
}
