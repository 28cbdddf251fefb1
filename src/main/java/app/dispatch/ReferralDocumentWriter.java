// The app's referral-document writer (kind 8): writes referrals/{invitee} once, only when it does not exist yet,
// then clears the pending referrer so the link credits one invitee.
package app.dispatch;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

/**
 * Runs after a read of the invitee's referral document. If the document is absent, it writes the
 * prepared data to referrals/{invitee} and hands completion to ContextDatabaseFactory whether the
 * write succeeds or fails. If the document already exists, it does nothing.
 */
public final class ReferralDocumentWriter implements OnSuccessListener {
    public final Context context;
    public final String inviteeUid;
    public final Map data;
    public final int kind;

    public ReferralDocumentWriter(Context context, String inviteeUid, Map data, int kind) {
        this.context = context;
        this.inviteeUid = inviteeUid;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        DocumentSnapshot snap = (DocumentSnapshot) result;
        // An existing referral is never overwritten, while a null snapshot counts as missing and
        // leads to a write.
        if (snap != null && snap.exists()) return;
        // set replaces the whole document with data. A failure is only logged, and the completion
        // listener runs after both outcomes.
        FirebaseFirestore.getInstance().collection("referrals").document(inviteeUid).set(data)
                .addOnFailureListener(e -> Log.w("CalraTixReferral", "referral write failed", e))
                .addOnCompleteListener((OnCompleteListener) new ContextDatabaseFactory(context));
    }
}
