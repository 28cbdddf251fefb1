// The app's hand-off and wallet statics used by the recipe flow: the result passed from Loading to
// Results, main-thread posting, the points balance and the wallet ledger transaction.
package startup;

import android.os.Handler;
import android.os.Looper;

import app.recipes.callbacks.BalanceCallback;
import app.recipes.callbacks.BalanceListener;
import app.recipes.callbacks.BalanceTransactionListener;
import app.recipes.callbacks.BalanceUpdateTransaction;
import app.recipes.callbacks.TransactionCallback;
import com.calratix.viewmodel.ResultState;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;

import java.util.HashMap;

public final class StartupHelper {
    /** The result Loading hands to Results (read there once, then cleared). */
    public static volatile ResultState pendingResult;

    /**
     * Created on the first post and then reused. Because post is synchronized, two threads cannot
     * both create a handler.
     */
    private static Handler mainHandler;

    /**
     * Can be called from any thread. The runnable is always queued on the main looper and runs
     * later, never inline, even when the caller is already on the main thread.
     */
    public static synchronized void post(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    public static FirebaseFirestore getInstance() {
        return FirebaseFirestore.getInstance();
    }

    /**
     * Same result as getInstance: both return the default Firestore instance.
     */
    public static FirebaseFirestore getStore() {
        return getInstance();
    }

    /** Reads users/{uid}/wallet/main.balance. */
    public static void execute(BalanceCallback callback) {
        // Without a signed-in user there is no uid for the path. The callback fails at once, on
        // the caller's thread, and nothing is read.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            callback.onFailed();
            return;
        }
        // The same BalanceListener is registered for both the success and the failure of the
        // single document read.
        BalanceListener listener = new BalanceListener(callback);
        getInstance().collection("users").document(user.getUid()).collection("wallet").document("main").get()
                .addOnSuccessListener(listener).addOnFailureListener(listener);
    }

    /** Adds delta to the wallet once per key: ledger entry wallet/main/ledger/{key}. */
    public static void addTransaction(FirebaseFirestore store, String type, String key, int delta, HashMap meta, TransactionCallback callback) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            // Unlike execute, this method accepts a null callback. NOT_SIGNED_IN is the only error
            // code it produces itself; all other outcomes come from the transaction listener.
            if (callback != null) callback.onError("NOT_SIGNED_IN");
            return;
        }
        DocumentReference wallet = store.collection("users").document(user.getUid()).collection("wallet").document("main");
        // The ledger entry's id is the caller's key, so calling again with the same key refers to
        // the same entry document. The transaction receives the entry and wallet references
        // together with the delta, type and meta.
        DocumentReference entry = wallet.collection("ledger").document(key);
        BalanceTransactionListener listener = new BalanceTransactionListener(callback);
        store.runTransaction(new BalanceUpdateTransaction(entry, wallet, delta, type, meta))
                .addOnSuccessListener(listener).addOnFailureListener(listener);
    }

    /**
     * Only forwards to addTransaction. Nothing is negated here, so the caller must pass the delta
     * with the sign it wants.
     */
    public static void spendPoints(FirebaseFirestore store, String type, String key, int delta, HashMap meta, TransactionCallback callback) {
        addTransaction(store, type, key, delta, meta, callback);
    }
}
