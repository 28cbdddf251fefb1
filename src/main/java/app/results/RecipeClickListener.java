package app.results;

import android.view.View;

import com.calratix.data.model.Recipe;

import androidx.appcompat.app.AppCompatActivity;

// Forwards a recipe card button click; action selects the callback.
public final class RecipeClickListener implements View.OnClickListener {
    public final int action;
    public final Recipe recipe;
    public final AppCompatActivity listener;

    /**
     * The listener must also be an AppCompatActivity, or this cast throws ClassCastException at
     * construction rather than at click time.
     */
    public RecipeClickListener(RecipeActionListener recipeActionListener, Recipe recipe, int action) {
        this.action = action;
        this.listener = (AppCompatActivity) recipeActionListener;
        this.recipe = recipe;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map to cook, open, share and remove; any other code, including 4,
        // goes to bookmark.
        switch(action) {
            case(0):
                ((RecipeActionListener) listener).onCook(recipe);
                break;
            case(1):
                ((RecipeActionListener) listener).onRecipeClick(recipe);
                break;
            case(2):
                ((RecipeActionListener) listener).onShare(recipe);
                break;
            case(3):
                ((RecipeActionListener) listener).onRemoveFavorite(recipe);
                break;
            default:
                ((RecipeActionListener) listener).onBookmark(recipe);
                break;
        }
    }
}
