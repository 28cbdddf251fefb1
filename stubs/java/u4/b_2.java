// Stand-in for CollectionReference under its obfuscated name, the runtime collection class (f document(id), e document()).
package u4;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class b_2 extends CollectionReference {
    public b_2(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public g_2 f(String id) {
        return (g_2) document(id);
    }

    public g_2 e() {
        return (g_2) document();
    }
}
