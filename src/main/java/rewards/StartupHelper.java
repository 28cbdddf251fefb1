// The app's wallet credit: one ledger entry per id under users/{uid}/wallet/main, applied in a transaction.
package rewards;

import app.recipes.callbacks.BalanceUpdateTransaction;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import com.google.firebase.firestore.DocumentReference;

public final class StartupHelper {
    /**
     * One shared instance with no fields, so every call reads the current user afresh.
     */
    private static final StartupHelper INSTANCE = new StartupHelper();

    public static StartupHelper instance() {
        return INSTANCE;
    }

    /**
     * When signed out, t gets "not signed in" at once and no transaction runs.
     */
    public static void grantReward(StartupHelper helper, String type, String entryId, int amount, HashMap meta, app.callback.MultiTaskHandler callback) {
        Task task = helper.apply(type, entryId, amount, meta);
        if (task == null) {
            callback.t("not signed in");
            return;
        }
        // A result that is not a Long, null included, is reported as 0; the failure message may
        // itself be null.
        task.addOnSuccessListener(v -> callback.q(v instanceof Long ? (Long) v : 0L))
                .addOnFailureListener(e -> callback.t(e.getMessage()));
    }

    /**
     * Only success is observed here: listener runs on success alone, and a signed-out call does
     * nothing.
     */
    public void credit(String type, String entryId, int amount, HashMap meta, recipe.IngredientHolder listener) {
        Task task = apply(type, entryId, amount, meta);
        if (task != null) task.addOnSuccessListener(listener);
    }

    /**
     * Returns null when no user is signed in, otherwise the transaction task; both callers check
     * for null.
     */
    private Task apply(String type, String entryId, int amount, HashMap meta) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) return null;
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference wallet = db.collection("users").document(user.getUid()).collection("wallet").document("main");
        // The ledger document is keyed by entryId under the wallet, so reusing an id targets the
        // same entry.
        DocumentReference entry = wallet.collection("ledger").document(entryId);
        return db.runTransaction(new BalanceUpdateTransaction(entry, wallet, amount, type, meta));
    }
}
