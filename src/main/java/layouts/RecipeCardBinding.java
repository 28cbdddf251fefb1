// View binding of item_recipe_card.
package layouts;

import android.view.View;

/**
 * The constructor sets nothing, so every view field stays null until a caller assigns it, and the
 * fields can be reassigned at any time.
 */
public final class RecipeCardBinding {
    public View root;
    public View cookButton;
    public View openButton;
    public View actionButton;
    public View shareButton;
    public View imageView;
    public View titleText;
    public View detailsText;

    public RecipeCardBinding() {
    }
}
