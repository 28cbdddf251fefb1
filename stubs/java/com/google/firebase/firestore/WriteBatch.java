// Stand-in for com.google.firebase.firestore.WriteBatch (Firebase, not served); b = mutations, c = committed, d = firestore (its internals).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.Map;

public class WriteBatch {
    public final Object b = new ArrayList<Object>();
    public boolean c;
    public final Object d;

    public WriteBatch(FirebaseFirestore firestore) {
        this.d = firestore;
    }

    @SuppressWarnings("unchecked")
    private WriteBatch add(Object write) {
        if (c) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        ((ArrayList<Object>) b).add(write);
        return this;
    }

    /**
     * Unlike Firestore, which rejects null data and a reference from another Firestore instance,
     * this stub checks neither before queueing the write.
     */
    public WriteBatch set(DocumentReference ref, Object data) {
        return add(FirebaseFirestore.toWrite(ref.getPath(), data, null));
    }

    public WriteBatch set(DocumentReference ref, Object data, SetOptions options) {
        return add(FirebaseFirestore.toWrite(ref.getPath(), data, options));
    }

    public WriteBatch update(DocumentReference ref, Map<String, Object> data) {
        return add(new MemoryStore.Write(MemoryStore.UPDATE, ref.getPath(), MemoryStore.toMap(data)));
    }

    public WriteBatch delete(DocumentReference ref) {
        return add(new MemoryStore.Write(MemoryStore.DELETE, ref.getPath(), null));
    }

    public Task<Void> commit() {
        if (c) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        c = true;
        return ((FirebaseFirestore) d).write((ArrayList<?>) b);
    }
}
