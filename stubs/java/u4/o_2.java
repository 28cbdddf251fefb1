// Stand-in for Firestore's sentinel FieldValue (obfuscated); a = FieldValue.serverTimestamp().
package u4;

import java.util.List;

public final class o_2 extends n_2 {
    public static final n_2 a = new o_2(1);

    public o_2(int kind) {
        super(kind, null, null);
    }

    public o_2(int kind, List<Object> items) {
        super(kind, null, items);
    }
}
