/*
 * Adapts a Firestore document read into BalanceCallback calls. Success yields one onBalance call
 * and failure yields one onFailed call.
 */
package app.recipes.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Reads a balance document. A null doc, doc.exists() false or a missing "balance" field all report 0.
 */
public final class BalanceListener implements OnSuccessListener, OnFailureListener {
    public final BalanceCallback callback;

    public BalanceListener(BalanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // Casts the task result, so it must be a DocumentSnapshot or null, or a ClassCastException
        // is thrown.
        DocumentSnapshot doc = (DocumentSnapshot) o;
        long balance = 0;
        if (doc != null && doc.exists()) {
            // getLong returns a boxed Long. It is unboxed only after the null check.
            Long stored = doc.getLong("balance");
            if (stored != null) {
                balance = stored;
            }
        }
        callback.onBalance(balance);
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception != null && exception.getMessage() != null) {
            exception.getMessage();
        }
        // The exception's details are not passed on, so the callback learns only that the read
        // failed.
        callback.onFailed();
    }
}
