// Stand-in for com.google.firebase.firestore.Transaction (Firebase, not served): reads the store, buffers writes until commit.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final FirebaseFirestore firestore;
    final List<Object> writes = new ArrayList<>();

    public Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /**
     * A read is allowed after writes here; the SDK throws when a transaction reads after writing.
     */
    public DocumentSnapshot get(DocumentReference ref) throws FirebaseFirestoreException {
        return firestore.snapshot(ref.getPath());
    }

    public Transaction set(DocumentReference ref, Object data) {
        writes.add(FirebaseFirestore.toWrite(ref.getPath(), data, null));
        return this;
    }

    public Transaction set(DocumentReference ref, Object data, SetOptions options) {
        writes.add(FirebaseFirestore.toWrite(ref.getPath(), data, options));
        return this;
    }

    public Transaction update(DocumentReference ref, Map<String, Object> data) {
        writes.add(new MemoryStore.Write(MemoryStore.UPDATE, ref.getPath(), MemoryStore.toMap(data)));
        return this;
    }

    public Transaction update(DocumentReference ref, String field, Object value, Object... more) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // An unpaired final argument is dropped; the SDK throws IllegalArgumentException for an
        // odd count.
        for (int n = 0; n + 1 < more.length; n += 2) {
            data.put(String.valueOf(more[n]), more[n + 1]);
        }
        return update(ref, data);
    }

    public Transaction delete(DocumentReference ref) {
        writes.add(new MemoryStore.Write(MemoryStore.DELETE, ref.getPath(), null));
        return this;
    }
}
