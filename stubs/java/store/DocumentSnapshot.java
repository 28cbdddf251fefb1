// Stand-in for com.google.firebase.firestore.DocumentSnapshot under the name store.DocumentSnapshot (same runtime class chain).
package store;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

public class DocumentSnapshot extends u4.h_2 {
    public DocumentSnapshot(FirebaseFirestore firestore, z4.h_2 key, Map<String, Object> data) {
        super(firestore, key, data);
    }

    /**
     * Firestore's snapshot offers getLong and getDouble, not this method.
     */
    public Number getNumber(String field) {
        Object v = get(field);
        return v instanceof Number ? (Number) v : null;
    }
}
