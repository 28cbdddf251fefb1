// Stand-in for CollectionReference under its obfuscated name (f document(id), e document(), d add).
package u4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

public class b_2 extends CollectionReference {
    public b_2(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public g_2 f(String id) {
        return document(id);
    }

    public g_2 e() {
        return document();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<g_2> d(Map<String, Object> data) {
        return (Task) add(data);
    }
}
