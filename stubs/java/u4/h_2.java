// Stand-in for DocumentSnapshot under its obfuscated name (c exists, b contains, d get, e/i/j/k typed gets, g data, h id, m toObject).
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

    public boolean b(String field) {
        return contains(field);
    }

    public Object d(String field) {
        return get(field);
    }

    public Boolean e(String field) {
        return getBoolean(field);
    }

    public Long i(String field) {
        return getLong(field);
    }

    public String j(String field) {
        return getString(field);
    }

    public app.time.Timestamp k(String field) {
        return getTimestamp(field);
    }

    public Map<String, Object> g() {
        return getData();
    }

    public String h() {
        return getId();
    }

    /** toObject with the class argument lost in the decompiled code: every call site reads a Recipe. */
    public Object m() {
        try {
            return toObject(Class.forName("com.calratix.data.model.Recipe"));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
