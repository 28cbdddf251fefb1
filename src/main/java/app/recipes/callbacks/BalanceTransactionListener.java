/*
 * Turns a balance transaction's outcome into TransactionCallback calls. Success unboxes the Long
 * result into onBalance, and failure becomes onError with a message.
 */
package app.recipes.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class BalanceTransactionListener implements OnSuccessListener, OnFailureListener {
    public final TransactionCallback callback;

    public BalanceTransactionListener(TransactionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // Unboxing assumes the task result is a non-null Long.
        long balance = (Long) o;
        callback.onBalance(balance);
    }

    @Override
    public void onFailure(Exception exception) {
        String message = exception != null && exception.getMessage() != null
                ? exception.getMessage()
                : "Failed";
        // Any message containing INSUFFICIENT_BALANCE, even inside wrapped exception text, is
        // reduced to that bare code so receivers can compare it exactly. A null exception or
        // message reports Failed.
        if (message.contains("INSUFFICIENT_BALANCE")) {
            callback.onError("INSUFFICIENT_BALANCE");
        } else {
            callback.onError(message);
        }
    }
}
