// The app's subscription-read listener: hands the snapshot or the error to the IngredientHolder.
package app.account;

import app.billing.IngredientHolder;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Turns a task's two listener roles into calls on one IngredientHolder: a successful read passes
 * its snapshot to onSubscription and a failure passes its exception to onError. No other holder
 * method is ever called from here.
 */
public final class MutationResult implements OnSuccessListener, OnFailureListener {
    public final IngredientHolder callback;

    public MutationResult(IngredientHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object snapshot) {
        callback.onSubscription(snapshot);
    }

    @Override
    public void onFailure(Exception e) {
        callback.onError(e);
    }
}
