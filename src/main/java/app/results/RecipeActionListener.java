package app.results;

import com.calratix.data.model.Recipe;

/**
 * Callbacks for the buttons on a recipe card; each one receives that card's recipe.
 */
public interface RecipeActionListener {
    void onView(Recipe recipe);
    void onShare(Recipe recipe);
    void onAddToPlan(Recipe recipe);
    void onBookmark(Recipe recipe);
    void onRemove(Recipe recipe);
}
