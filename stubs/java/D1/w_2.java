// Stand-in for WriteBatch under its obfuscated name (b mutations, c committed, d firestore).
package D1;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

public class w_2 extends WriteBatch {
    public w_2(FirebaseFirestore firestore) {
        super(firestore);
    }
}
