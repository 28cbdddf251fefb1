// The app's guest usage check (kind 2, ingredient input): trial uses left → search; none left → sign-in prompt.
package callbacks;

import com.calratix.ui.input.IngredientInputActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.calratix.R;

/**
 * Decides whether a guest on the ingredient input screen may search. A snapshot with
 * trialRemaining at or below zero shows the sign-in prompt. Everything else starts the recipe
 * search.
 */
public final class ResultListener implements OnCompleteListener<Object> {
    public final Object target;
    public final int kind;

    public ResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        IngredientInputActivity activity = (IngredientInputActivity) target;
        // Does nothing once the screen is finishing or destroyed, so no dialog or search starts on
        // a dead activity.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // A failed task gives a null result, which falls through to the search.
        Object result = task.isSuccessful() ? task.getResult() : null;
        // Example: trialRemaining 0 shows the prompt, 2 searches, and a missing document or field
        // searches as well.
        Long left = result instanceof DocumentSnapshot && ((DocumentSnapshot) result).exists()
                ? ((DocumentSnapshot) result).getLong("trialRemaining") : null;
        if (left != null && left <= 0) {
            app.common.AppHelpers.showLoginRequired(activity, R.string.login_required_search, null, null);
        } else {
            activity.startRecipeSearch();
        }
    }
}
