// Detail screen buttons: 0 back, 1 share, 2 favourite toggle, 3 feedback on this recipe, 4 show all ingredients.
package listeners;

import android.view.View;
import android.widget.Toast;

import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.ui.detail.RecipeDetailActivity;

/**
 * Handles every detail-screen button through one switch on kind. The recipe is read from the
 * activity at click time, not when the listener is created.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;
    public final int kind;

    public ActionClickListener(RecipeDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        RecipeDetailActivity a = activity;
        Recipe r = a.recipe;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                util.ViewFinder.shareRecipe(a, r);
                return;
            case 2:
                // A non-empty favoriteFirestoreId means the recipe is stored as a favourite, so
                // this branch removes it; a null or empty id takes the bookmark path instead.
                if (r.favoriteFirestoreId != null && !r.favoriteFirestoreId.isEmpty()) {
                    a.presenter.removeFavorite(r.favoriteFirestoreId, () -> {
                        // The id is cleared before the description is refreshed, so the next tap
                        // on this button takes the bookmark path.
                        r.favoriteFirestoreId = null;
                        a.updateFavoriteDescription();
                        Toast.makeText(a, R.string.favorite_removed, Toast.LENGTH_SHORT).show();
                    }, () -> Toast.makeText(a, R.string.favorite_update_failed, Toast.LENGTH_SHORT).show());
                } else {
                    // On success this callback only refreshes the description and shows the saved
                    // message; it does not set favoriteFirestoreId itself.
                    a.presenter.bookmark(r, () -> {
                        Toast.makeText(a, R.string.recipe_saved_to_favorites, Toast.LENGTH_SHORT).show();
                        a.updateFavoriteDescription();
                    }, () -> Toast.makeText(a, R.string.recipe_save_failed, Toast.LENGTH_LONG).show());
                }
                return;
            case 3:
                // Ingredients are joined with a comma and a space, so ["egg", "rice"] gives "egg,
                // rice", and a null list gives an empty string. Diet comes from the launching
                // intent's "diet" extra and may be null.
                helpers.FeedbackUtils.sendFeedback(a, new app.feedback.RecipeItem("recipe_detail", r.dish_name, r.recipe_id,
                        r.ingredients == null ? "" : String.join(", ", r.ingredients), a.searchIngredients,
                        a.searchMealType, a.getIntent().getStringExtra("diet"), a.searchBudget, a.searchLang));
                return;
            // Any kind not matched above, 4 included, toggles the full ingredient list. The flag
            // flips first, so the label and the redraw both use the new value.
            default:
                a.showAllIngredients = !a.showAllIngredients;
                a.binding.showAllText.setText(a.showAllIngredients ? R.string.show_less : R.string.show_all);
                a.renderIngredients();
        }
    }
}
