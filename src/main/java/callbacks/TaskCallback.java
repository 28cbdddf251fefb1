// Detail screen: the user's pantry arrived (kind 8): mark matching ingredient rows.
package callbacks;

import java.util.ArrayList;
import java.util.HashSet;

import app.recipes.callbacks.IngredientsCallback;
import com.calratix.ui.detail.RecipeDetailActivity;

/**
 * Receives the user's pantry on the recipe detail screen and stores it on the activity. It marks
 * the pantry as ready and posts a refresh of the ingredient rows and the match label. An error is
 * handled as an empty pantry, so the screen never waits forever.
 */
public final class TaskCallback implements IngredientsCallback {
    public final RecipeDetailActivity activity;
    public final int kind;

    public TaskCallback(RecipeDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onIngredients(ArrayList ingredients) {
        // Copying into a HashSet drops duplicate names and gives constant-time lookups when rows
        // are matched.
        activity.pantryIngredients = new HashSet<String>(ingredients);
        activity.pantryReady = true;
        activity.postIfAlive(this::refresh);
    }

    @Override
    public void onError(String error) {
        // An empty set means nothing is marked as in the pantry, yet pantryReady still turns true.
        activity.pantryIngredients = new HashSet<>();
        activity.pantryReady = true;
        activity.postIfAlive(this::refresh);
    }

    private void refresh() {
        // Rows are rendered before the label is updated.
        activity.renderIngredients();
        activity.updatePantryMatchLabel();
    }
}
