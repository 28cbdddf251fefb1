// The app's view binding for layout activity_ingredient_input, under the name IngredientInputActivity writes.
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calratix.ui.widget.KyaBottomNavBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Adds no fields and no behaviour. It lets the same binding be built and passed around under this
 * type name, while every field, including the two switch aliases and inputSection, comes from
 * IngredientInputBinding.
 */
public final class ActivityIngredientInputBinding extends IngredientInputBinding {
    /**
     * The thirty parameters go to super in exactly the same order, so any change to one
     * constructor's list must be mirrored in the other. root must be non-null, because the
     * superclass calls findViewById on it.
     */
    public ActivityIngredientInputBinding(ConstraintLayout root, KyaBottomNavBar bottomNav, MaterialButton addButton, MaterialButton findRecipesButton,
            ImageButton backButton, MaterialButton clearAllButton, MaterialButton savePantryButton, MaterialButton voiceButton,
            MaterialButton trendingRetryButton, MaterialButton loadPantryButton, LinearLayout voiceModeRow, LinearLayout textModeRow,
            ChipGroup budgetChipGroup, ChipGroup commonChipGroup, ChipGroup dietChipGroup, ChipGroup ingredientChipGroup,
            ChipGroup suggestionChipGroup, LinearLayout ingredientsContainer, TextInputEditText ingredientInput, ImageView inputActionIcon,
            RecyclerView trendingRecycler, NestedScrollView scrollView, LinearLayout emptyStateContainer, SwitchMaterial dietFriendlySwitch,
            SwitchMaterial gujaratiSwitch, SwitchMaterial hindiSwitch, ProgressBar trendingProgress, TextView ingredientCountText,
            TextView suggestionsTitle, TextView trendingErrorText) {
        // Passing straight through means this type keeps whatever IngredientInputBinding derives,
        // such as gujaratiSwitch doubling as firstOptionToggle.
        super(root, bottomNav, addButton, findRecipesButton, backButton, clearAllButton, savePantryButton, voiceButton, trendingRetryButton, loadPantryButton, voiceModeRow, textModeRow, budgetChipGroup, commonChipGroup, dietChipGroup, ingredientChipGroup, suggestionChipGroup, ingredientsContainer, ingredientInput, inputActionIcon, trendingRecycler, scrollView, emptyStateContainer, dietFriendlySwitch, gujaratiSwitch, hindiSwitch, trendingProgress, ingredientCountText, suggestionsTitle, trendingErrorText);
    }
}
