// Stand-in for com.google.firebase.firestore.DocumentSnapshot under the name app.docs.DocumentSnapshot (same runtime class chain).
package app.docs;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

public class DocumentSnapshot extends store.DocumentSnapshot {
    public DocumentSnapshot(FirebaseFirestore firestore, z4.h_2 key, Map<String, Object> data) {
        super(firestore, key, data);
    }
}
