// Stand-in for QueryDocumentSnapshot under its obfuscated name; every snapshot the stand-in creates is a y_2.
package u4;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import java.util.Map;

public class y_2 extends QueryDocumentSnapshot {
    public y_2(FirebaseFirestore firestore, z4.h_2 key, Map<String, Object> data) {
        super(firestore, key, data);
    }
}
