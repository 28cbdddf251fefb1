// Stand-in for R8-merged f1.s_2: the runtime Firestore Transaction (A get, M set), plus thin datatransport (Context,int)/z and size getWidth/getHeight roles.
package f1;

import android.content.Context;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import java.util.Map;

public class s_2 extends Transaction {
    public final Context context;
    public final int kind;

    public s_2(FirebaseFirestore firestore) {
        super(firestore);
        this.context = null;
        this.kind = 0;
    }

    public s_2(Context context, int kind) {
        super(null);
        this.context = context;
        this.kind = kind;
    }

    public u4.h_2 A(u4.g_2 ref) throws u4.r_2 {
        try {
            return (u4.h_2) get(ref);
        } catch (u4.r_2 e) {
            throw e;
        } catch (FirebaseFirestoreException e) {
            throw new u4.r_2(e.getMessage(), e.getCode(), e);
        }
    }

    public s_2 M(u4.g_2 ref, Map<String, Object> data, u4.B_2 options) {
        set(ref, data, options);
        return this;
    }

    public <T> T z(String name) {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
