// After a referrer credit succeeds, stamps referrerCreditedAt on the referrals doc so it is credited once.
package recipe;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.HashMap;

public final class IngredientHolder implements OnSuccessListener {
    public final u4.h_2 doc;
    public final int kind;

    public IngredientHolder(u4.h_2 doc, int kind) {
        this.doc = doc;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("referrerCreditedAt", FieldValue.serverTimestamp());
        FirebaseFirestore.getInstance().collection("referrals").document(doc.h()).set(map, SetOptions.merge());
    }
}
