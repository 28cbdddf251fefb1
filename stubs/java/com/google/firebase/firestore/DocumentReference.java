// Stand-in for com.google.firebase.firestore.DocumentReference (Firebase, not served). Runtime instances are u4.g_2.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    public final z4.h_2 key;
    public final FirebaseFirestore firestore;

    public DocumentReference(z4.h_2 key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public String getId() {
        String p = key.path;
        return p.substring(p.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return key.path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference getParent() {
        return new u4.b_2(firestore, key.path.substring(0, key.path.lastIndexOf('/')));
    }

    public CollectionReference collection(String path) {
        FirebaseFirestore.checkPath(path, false);
        return new u4.b_2(firestore, key.path + "/" + path);
    }

    public Task<DocumentSnapshot> get() {
        // While the offline flag is set, every read fails with UNAVAILABLE; the library first
        // tries to answer from its local cache.
        if (FirebaseFirestore.offline) {
            return Tasks.forException(new FirebaseFirestoreException("Failed to get document because the client is offline.",
                    FirebaseFirestoreException.Code.UNAVAILABLE));
        }
        return Tasks.forResult(firestore.snapshot(key.path));
    }

    public Task<Void> set(Object data) {
        return firestore.write(FirebaseFirestore.toWrite(key.path, data, null));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return firestore.write(FirebaseFirestore.toWrite(key.path, data, options));
    }

    public Task<Void> update(Map<String, Object> data) {
        return firestore.write(new MemoryStore.Write(MemoryStore.UPDATE, key.path, MemoryStore.toMap(data)));
    }

    public Task<Void> update(String field, Object value, Object... more) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // A trailing field name with no value is dropped silently; the library throws
        // IllegalArgumentException when the arguments do not come in pairs.
        for (int n = 0; n + 1 < more.length; n += 2) {
            data.put(String.valueOf(more[n]), more[n + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        return firestore.write(new MemoryStore.Write(MemoryStore.DELETE, key.path, null));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        MemoryStore.Registration r = firestore.store.listen(firestore, key.path, listener);
        return () -> firestore.store.remove(r);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
