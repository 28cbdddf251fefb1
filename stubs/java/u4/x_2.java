// Stand-in for com.google.firebase.firestore.Query under its obfuscated name (c(value, field) whereEqualTo, b limit, a get).
package u4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import java.util.List;

public class x_2 extends Query {
    public x_2(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, long limit) {
        super(firestore, collectionPath, filters, limit);
    }

    public x_2 c(Object value, String field) {
        return whereEqualTo(field, value);
    }

    public x_2 b(long count) {
        return limit(count);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<z_2> a() {
        return (Task) get();
    }
}
