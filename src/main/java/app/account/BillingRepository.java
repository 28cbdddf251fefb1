/*
 * Keeps the plan-limit table and static Firestore entry points for the signed-in account: an admin
 * lookup, a read of the billing subscription document and a transactional receipt write. The two
 * reads check the current user and the length of the passed id first, and report those failures
 * through the caller's callback before any network call. Read results go to listener objects built
 * around that same callback. readLong is the shared numeric reader for Firestore data maps and is
 * also used by UsageLimiter.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.R;

import java.util.HashMap;
import java.util.Map;

import app.billing.IngredientHolder;
import app.callback.MultiCallback;
import app.tasks.CompletionLogger;

/**
 * Firestore helpers for plan limits, the admin check, the billing subscription and receipts
 * of the signed-in user.
 */
public abstract class BillingRepository {

    /**
     * Limits by plan id.
     */
    public static final HashMap<String, PlanLimits> PLANS;
    static {
        // Every plan allows one use per day and none sets a monthly limit. Only the two free plans
        // carry a trial allowance (five); the paid plans carry zero.
        PLANS = new HashMap<>();
        PLANS.put("free", new PlanLimits(1, null, 5));
        PLANS.put("free_trial", new PlanLimits(1, null, 5));
        PLANS.put("monthly", new PlanLimits(1, null, 0));
        PLANS.put("semiannual", new PlanLimits(1, null, 0));
        PLANS.put("yearly", new PlanLimits(1, null, 0));
    }

    /**
     * Loads {@code admins/{uid}} for the signed-in user and hands the result to the callback.
     */
    public static void verifyAdmin(Context context, String uid, ResultCallback RazorpayFailureListener) {
        i4.q_2 user = FirebaseAuth.getInstance().f;
        // A null user means nobody is signed in, so the callback gets the localized not-signed-in
        // message and no read is made.
        if (user == null) {
            RazorpayFailureListener.onError(context.getString(R.string.messages_not_signed_in));
            return;
        }
        // Ids shorter than eight characters are rejected before any network call. A null uid
        // throws here, so the caller must pass a non-null value.
        if (uid.length() < 8) {
            RazorpayFailureListener.onError("Invalid date");
            return;
        }

        // The document id comes from the signed-in user, not from the uid argument. The argument
        // only goes to the two listener objects along with the callback.
        FirebaseFirestore.getInstance()
                .document("admins/" + user.getUid())
                .get()
                .addOnSuccessListener(new PlanLimitsLoader(RazorpayFailureListener, user, uid))
                .addOnFailureListener(new PlanLimitsLoader(user, uid, RazorpayFailureListener));
    }

    /**
     * Reads a numeric field as a long, or returns the fallback.
     */
    public static long readLong(@Nullable Map data, long fallback, String key) {
        // A null map, a missing key and a non-numeric value all yield the fallback. Any Number is
        // truncated by longValue, so 2.9 becomes 2.
        if (data == null)
            return fallback;
        Object v = data.get(key);
        if (v instanceof Number)
            return ((Number) v).longValue();
        return fallback;
    }

    /**
     * Loads {@code users/{uid}/billing/subscription} for the signed-in user.
     */
    public static void request(String requestId, final IngredientHolder mainCallback) {
        i4.q_2 user = FirebaseAuth.getInstance().f;
        // There are three early exits, each with its own callback method: no user, a user failing
        // the g() check, or a request id under eight characters.
        if (user == null) {
            mainCallback.onNoUser();
            return;
        }
        if (!user.g()) {
            mainCallback.onNotSignedIn();
            return;
        }
        if (requestId.length() < 8) {
            mainCallback.onInvalidDate();
            return;
        }

        // Both listeners wrap the same callback, so success and failure both end in mainCallback.
        FirebaseFirestore.getInstance()
                .collection("users")
                .document(user.getUid())
                .collection("billing")
                .document("subscription")
                .get()
                .addOnSuccessListener(new MutationResult(mainCallback))
                .addOnFailureListener(new MutationResult(mainCallback));
    }

    /**
     * Records a receipt id in the user's billing receipts subcollection within a transaction.
     */
    public static void recordReceipt(@Nullable String receiptId) {
        // Null and empty ids return silently; nothing reports back to the caller.
        if (TextUtils.isEmpty(receiptId)) {
            return;
        }
        // Skip recording for bypass/admin receipts
        if (receiptId.startsWith("admin_bypass_")) {
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        String uid = user.getUid();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference subscriptionWriteRef = firestore
                .collection("users")
                .document(uid)
                .collection("billing")
                .document("subscription");
        // The receipt document sits under the subscription document, at
        // users/{uid}/billing/subscription/receipts/{receiptId}.
        DocumentReference receiptRef = subscriptionWriteRef
                .collection("receipts")
                .document(receiptId);

        // The transaction body gets both references. Its completion goes only to a logger, and the
        // method returns void, so callers cannot learn the outcome.
        firestore.runTransaction(new MultiCallback(19, receiptRef, subscriptionWriteRef))
                .addOnCompleteListener(new CompletionLogger(1));
    }
}
