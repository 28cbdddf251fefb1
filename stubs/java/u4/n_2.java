// Stand-in for com.google.firebase.firestore.FieldValue under its obfuscated name.
package u4;

import java.util.List;

public abstract class n_2 extends com.google.firebase.firestore.FieldValue {
    protected n_2(int kind, Number operand, List<Object> items) {
        super(kind, operand, items);
    }
}
