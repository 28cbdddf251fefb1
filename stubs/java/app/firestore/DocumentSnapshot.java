// Stand-in for com.google.firebase.firestore.DocumentSnapshot under the name app.firestore.DocumentSnapshot (same runtime class chain).
package app.firestore;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

public class DocumentSnapshot extends app.docs.DocumentSnapshot {
    public DocumentSnapshot(FirebaseFirestore firestore, z4.h_2 key, Map<String, Object> data) {
        super(firestore, key, data);
    }
}
