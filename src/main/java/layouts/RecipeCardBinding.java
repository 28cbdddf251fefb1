// View binding of item_recipe_card.
package layouts;

import android.view.View;

public final class RecipeCardBinding {
    public View root;
    public View viewButton;
    public View shareButton;
    public View actionButton;
    public View addToPlanButton;
    public View imageView;
    public View titleText;
    public View detailsText;

    public RecipeCardBinding() {
    }
}
