// View binding of activity_recipe_detail.
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.calratix.ui.widget.KyaBottomNavBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds direct references to the views of the recipe detail layout, so screen code reaches each
 * one through a final field instead of looking it up. The constructor only copies each argument
 * into the field of the same name, without checks, so a null argument leaves that field null for
 * good. Other code reads these fields straight off the binding; the detail screen's button
 * listener, for example, works on showAllText and re-renders the ingredient list.
 */
public final class RecipeDetailBinding {
    public final ConstraintLayout root;
    public final KyaBottomNavBar bottomNav;
    public final ImageButton backButton;
    public final MaterialButton actionButton;
    public final FloatingActionButton favoriteButton;
    public final ShapeableImageView heroImage;
    public final ImageView headerIcon;
    public final LinearLayout ingredientsContainer;
    public final ImageView dietIcon;
    public final LinearLayout dietLayout;
    public final LinearLayout nutritionLayout;
    public final RecyclerView videosRecycler;
    public final LinearLayout videosSection;
    public final LinearLayout stepsContainer;
    public final View divider;
    public final TextView categoryBadgeText;
    public final TextView caloriesText;
    public final TextView descriptionText;
    public final TextView dietText;
    public final TextView ingredientCountText;
    public final TextView pantryMatchText;
    public final TextView proteinText;
    /**
     * Its text is switched between the show-all and show-less labels each time the full ingredient
     * list is expanded or collapsed.
     */
    public final TextView showAllText;
    public final TextView difficultyText;
    public final TextView servingsText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Arguments are positional and many share a type, with a long run of TextView parameters and
     * several LinearLayouts. Two of them passed in swapped order still compile and only show up as
     * text or content landing in the wrong view, so callers must keep this exact order.
     */
    public RecipeDetailBinding(ConstraintLayout root, KyaBottomNavBar bottomNav, ImageButton backButton, MaterialButton actionButton,
                               FloatingActionButton favoriteButton, ShapeableImageView heroImage, ImageView headerIcon,
                               LinearLayout ingredientsContainer, ImageView dietIcon, LinearLayout dietLayout,
                               LinearLayout nutritionLayout, RecyclerView videosRecycler, LinearLayout videosSection,
                               LinearLayout stepsContainer, View divider, TextView categoryBadgeText, TextView caloriesText,
                               TextView descriptionText, TextView dietText, TextView ingredientCountText,
                               TextView pantryMatchText, TextView proteinText, TextView showAllText, TextView difficultyText,
                               TextView servingsText, TextView timeText, TextView titleText) {
        // Every field is final, so these assignments are the only writes the fields ever get.
        this.root = root;
        this.bottomNav = bottomNav;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.favoriteButton = favoriteButton;
        this.heroImage = heroImage;
        this.headerIcon = headerIcon;
        this.ingredientsContainer = ingredientsContainer;
        this.dietIcon = dietIcon;
        this.dietLayout = dietLayout;
        this.nutritionLayout = nutritionLayout;
        this.videosRecycler = videosRecycler;
        this.videosSection = videosSection;
        this.stepsContainer = stepsContainer;
        this.divider = divider;
        this.categoryBadgeText = categoryBadgeText;
        this.caloriesText = caloriesText;
        this.descriptionText = descriptionText;
        this.dietText = dietText;
        this.ingredientCountText = ingredientCountText;
        this.pantryMatchText = pantryMatchText;
        this.proteinText = proteinText;
        this.showAllText = showAllText;
        this.difficultyText = difficultyText;
        this.servingsText = servingsText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
