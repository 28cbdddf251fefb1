// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Firebase, not served).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends app.firestore.DocumentSnapshot {
    public QueryDocumentSnapshot(FirebaseFirestore firestore, z4.h_2 key, Map<String, Object> data) {
        super(firestore, key, data);
    }
}
