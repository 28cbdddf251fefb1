// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Firebase, not served): the runtime snapshot class (document reads too).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends store.DocumentSnapshot {
    /**
     * Data may be null here; the SDK's query snapshots always hold an existing document.
     */
    public QueryDocumentSnapshot(FirebaseFirestore firestore, z4.h_2 key, Map<String, Object> data) {
        super(firestore, key, data);
    }
}
