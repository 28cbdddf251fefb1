// Stand-in for com.google.firebase.firestore.Query (Firebase, not served): equality filters and limit over one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public final FirebaseFirestore firestore;
    public final String collectionPath;
    final List<Object[]> filters;
    final long limit;

    protected Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.limit = limit;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(filters);
        next.add(new Object[] {field, MemoryStore.normalize(value)});
        return new Query(firestore, collectionPath, next, limit);
    }

    public Query limit(long count) {
        if (count <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + count + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, count);
    }

    public Task<QuerySnapshot> get() {
        // The store is read immediately and the returned Task is already complete, unlike the SDK,
        // whose get() completes asynchronously.
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (String path : firestore.store.children(collectionPath)) {
            if (limit >= 0 && docs.size() >= limit) {
                break;
            }
            Map<String, Object> data = firestore.store.read(path);
            if (data != null && matches(data)) {
                docs.add(new QueryDocumentSnapshot(firestore, new z4.h_2(path), data));
            }
        }
        return Tasks.forResult(new QuerySnapshot(this, docs));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            Object actual = DocumentSnapshot.lookup(data, (String) f[0]);
            if (actual == null && !DocumentSnapshot.has(data, (String) f[0])) {
                return false;
            }
            if (!Objects.equals(actual, f[1])) {
                return false;
            }
        }
        return true;
    }
}
