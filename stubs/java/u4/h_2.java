// Stand-in for DocumentSnapshot under its obfuscated name (a firestore, b key; c exists, d get, i getLong, j getString, k getTimestamp).
package u4;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

public class h_2 extends DocumentSnapshot {
    public final FirebaseFirestore a;
    public final z4.h_2 b;

    public h_2(FirebaseFirestore firestore, z4.h_2 key, Map<String, Object> data) {
        super(firestore, key, data);
        this.a = firestore;
        this.b = key;
    }

    public boolean c() {
        return exists();
    }

    public Object d(String field) {
        return get(field);
    }

    public Long i(String field) {
        return getLong(field);
    }

    public String j(String field) {
        return getString(field);
    }

    public e4.p_2 k(String field) {
        return (e4.p_2) getTimestamp(field);
    }
}
