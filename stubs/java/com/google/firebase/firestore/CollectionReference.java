// Stand-in for com.google.firebase.firestore.CollectionReference (Firebase, not served). Runtime instances are u4.b_2.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.ArrayList;

public class CollectionReference extends Query {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), -1);
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    public DocumentReference document(String id) {
        // A null id gives IllegalArgumentException here; the library throws NullPointerException
        // for it.
        if (id == null || id.isEmpty() || id.contains("//")) {
            throw new IllegalArgumentException("Invalid document id: " + id);
        }
        String path = collectionPath + "/" + id;
        FirebaseFirestore.checkPath(path, true);
        return new u4.g_2(new z4.h_2(path), firestore);
    }

    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return document(id.toString());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        Task<Void> write = ref.set(data);
        return write.isSuccessful() ? Tasks.forResult(ref) : Tasks.forException(write.getException());
    }
}
