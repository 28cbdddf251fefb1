package app.recipes.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import u4.h_2;

/**
 * Reads a balance document. A null doc, doc.c() false or a missing "balance" field all report 0.
 */
public final class BalanceListener implements OnSuccessListener, OnFailureListener {
    public final BalanceCallback callback;

    public BalanceListener(BalanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        h_2 doc = (h_2) o;
        long balance = 0;
        if (doc != null && doc.c()) {
            Long stored = doc.i("balance");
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
        // No reason is passed on; callers only learn that the read failed.
        callback.onFailed();
    }
}
