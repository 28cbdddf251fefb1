// Stand-in for DocumentReference under its obfuscated name, the runtime reference class (c collection, f get, g set with options).
package u4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class g_2 extends DocumentReference {
    public g_2(z4.h_2 key, FirebaseFirestore firestore) {
        super(key, firestore);
    }

    public b_2 c(String path) {
        return (b_2) collection(path);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<h_2> f() {
        return (Task) get();
    }

    public Task<Void> g(Object data, B_2 options) {
        return set(data, options);
    }
}
