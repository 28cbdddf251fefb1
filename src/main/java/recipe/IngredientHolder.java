// After a referrer credit succeeds, stamps referrerCreditedAt on the referrals doc so it is credited once.
package recipe;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.HashMap;

/**
 * rewards.StartupHelper.credit adds this as a success listener only, so it runs only after the
 * wallet transaction succeeds.
 */
public final class IngredientHolder implements OnSuccessListener {
    /**
     * Only the id of doc is read; it names the referrals document to stamp.
     */
    public final DocumentSnapshot doc;
    public final int kind;

    public IngredientHolder(DocumentSnapshot doc, int kind) {
        this.doc = doc;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // The transaction result is ignored; merge keeps the document's other fields, and the
        // write is not awaited.
        HashMap<String, Object> map = new HashMap<>();
        map.put("referrerCreditedAt", FieldValue.serverTimestamp());
        FirebaseFirestore.getInstance().collection("referrals").document(doc.getId()).set(map, SetOptions.merge());
    }
}
