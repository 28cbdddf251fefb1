// Stand-in for DocumentReference under its obfuscated name (c collection, f get, g set with options, h update, d delete, a listen).
package u4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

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

    public Task<Void> h(Map<String, Object> data) {
        return update(data);
    }

    public Task<Void> d() {
        return delete();
    }

    public f_2 a(EventListener<? super y_2> listener) {
        return (f_2) addSnapshotListener(listener);
    }
}
