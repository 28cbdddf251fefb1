/*
 * Callbacks that a recipe card's buttons call, one per action, each given the recipe the card
 * shows.
 */
package app.results;

import com.calratix.data.model.Recipe;

public interface RecipeActionListener {
    void onCook(Recipe recipe);
    void onRecipeClick(Recipe recipe);
    void onShare(Recipe recipe);
    void onBookmark(Recipe recipe);
    void onRemoveFavorite(Recipe recipe);
}
