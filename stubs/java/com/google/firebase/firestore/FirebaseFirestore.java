// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firebase, not served): entry point of the in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final MemoryStore store = new MemoryStore();
    public final i0.b_2 i = new i0.b_2(new w4.l_2(store));

    protected FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static FirebaseFirestore c() {
        return getInstance();
    }

    /** Loads documents from a JSON file: {"collection/doc": {fields}, ...}. */
    public static void seedFromJson(String file) throws IOException {
        getInstance().store.seedJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    /** Loads documents from JSON text in the seedFromJson format. */
    public static void seedFromJsonText(String json) {
        getInstance().store.seedJson(json);
    }

    /** Document reads fail as Firestore's do when the client is offline and nothing is cached (tests). */
    public static volatile boolean offline;

    /** Empties the database and brings it back online (tests). */
    public static void clearAll() {
        offline = false;
        getInstance().store.clear();
    }

    static void checkPath(String path, boolean document) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        int segments = path.split("/").length;
        if ((segments % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + (document ? "document" : "collection")
                    + " reference: " + path + " has " + segments + " segments");
        }
    }

    public CollectionReference collection(String path) {
        return a(path);
    }

    public u4.b_2 a(String path) {
        checkPath(path, false);
        return new u4.b_2(this, path);
    }

    public DocumentReference document(String path) {
        return b(path);
    }

    public u4.g_2 b(String path) {
        checkPath(path, true);
        return new u4.g_2(new z4.h_2(path), this);
    }

    public void f(u4.g_2 ref) {
        if (ref == null) {
            throw new NullPointerException("Provided DocumentReference must not be null.");
        }
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    QueryDocumentSnapshot snapshot(String path) {
        return new QueryDocumentSnapshot(this, new z4.h_2(path), store.read(path));
    }

    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Transaction transaction = new Transaction(this);
        // The function runs once, synchronously, on the calling thread while holding the store
        // lock, and a finished Task is returned; the SDK runs it on a background thread and may
        // retry it several times on contention.
        try {
            T result;
            synchronized (store) {
                result = function.apply(transaction);
                store.apply(transaction.writes);
            }
            source.setResult(result);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public <T> Task<T> e(Transaction.Function<T> function) {
        return runTransaction(function);
    }

    Task<Void> write(List<?> writes) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The write is applied at once and the Task is already complete; the SDK's write Task
        // completes only when the backend acknowledges the write.
        try {
            store.apply(writes);
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    Task<Void> write(MemoryStore.Write w) {
        List<Object> one = new ArrayList<>();
        one.add(w);
        return write(one);
    }

    static MemoryStore.Write toWrite(String path, Object data, SetOptions options) {
        Map<String, Object> map = MemoryStore.toMap(data);
        return new MemoryStore.Write(options != null && options.merge ? MemoryStore.MERGE : MemoryStore.SET, path, map);
    }
}
