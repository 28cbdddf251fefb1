// Stand-in for Transaction.Function under its obfuscated name (b = apply).
package u4;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

public interface E_2 extends Transaction.Function<Object> {
    Object b(f1.s_2 transaction) throws r_2;

    @Override
    default Object apply(Transaction transaction) throws FirebaseFirestoreException {
        return b((f1.s_2) transaction);
    }
}
