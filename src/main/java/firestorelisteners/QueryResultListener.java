// The favourites-query listener under the name SavedActivity writes; hands on to SavedRecipesListener.
package firestorelisteners;

import app.recipes.callbacks.SavedRecipesListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Forwards both outcomes of a task to one SavedRecipesListener built around the given holder.
 * onSuccess passes the raw result object unchanged, and onFailure passes the exception. Since it
 * is both listener types, one instance can be registered for the success and the failure of the
 * same query.
 */
public final class QueryResultListener implements OnSuccessListener, OnFailureListener {
    public final SavedRecipesListener delegate;

    public QueryResultListener(holders.IngredientHolder holder) {
        this.delegate = new SavedRecipesListener(holder);
    }

    @Override
    public void onSuccess(Object o) {
        delegate.onSuccess(o);
    }

    @Override
    public void onFailure(Exception e) {
        delegate.onFailure(e);
    }
}
