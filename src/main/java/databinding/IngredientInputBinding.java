// The app's view binding for layout activity_ingredient_input (also read as ActivityIngredientInputBinding).
package databinding;

import android.view.View;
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
 * Non-final so ActivityIngredientInputBinding can extend it. It stores the thirty views given and
 * derives three more: two aliases for the language switches and one view looked up by id under
 * root.
 */
public class IngredientInputBinding {
    public final ConstraintLayout root;
    public final KyaBottomNavBar bottomNav;
    public final MaterialButton addButton;
    public final MaterialButton findRecipesButton;
    public final ImageButton backButton;
    public final MaterialButton clearAllButton;
    public final MaterialButton savePantryButton;
    public final MaterialButton voiceButton;
    public final MaterialButton trendingRetryButton;
    public final MaterialButton loadPantryButton;
    /**
     * voiceModeRow and textModeRow are separate rows held side by side; nothing here keeps their
     * visibility in step, so callers switch them.
     */
    public final LinearLayout voiceModeRow;
    public final LinearLayout textModeRow;
    public final ChipGroup budgetChipGroup;
    public final ChipGroup commonChipGroup;
    public final ChipGroup dietChipGroup;
    public final ChipGroup ingredientChipGroup;
    public final ChipGroup suggestionChipGroup;
    public final LinearLayout ingredientsContainer;
    public final TextInputEditText ingredientInput;
    public final ImageView inputActionIcon;
    public final RecyclerView trendingRecycler;
    public final NestedScrollView scrollView;
    public final LinearLayout emptyStateContainer;
    /**
     * Three SwitchMaterial views in a row; the last two are also exposed as firstOptionToggle and
     * secondOptionToggle.
     */
    public final SwitchMaterial dietFriendlySwitch;
    public final SwitchMaterial gujaratiSwitch;
    public final SwitchMaterial hindiSwitch;
    public final ProgressBar trendingProgress;
    public final TextView ingredientCountText;
    public final TextView suggestionsTitle;
    public final TextView trendingErrorText;
    /**
     * firstOptionToggle and secondOptionToggle alias gujaratiSwitch and hindiSwitch, so swapping
     * those two arguments changes what both the specific and the generic names point at.
     */
    public final SwitchMaterial firstOptionToggle;
    public final SwitchMaterial secondOptionToggle;
    /**
     * Not a parameter. It is found under root, and it is null when the inflated layout has no view
     * with id cardInputSection, so callers must handle null.
     */
    public final View inputSection;

    /**
     * Argument order matters because many neighbours share a type: seven MaterialButtons, five
     * consecutive ChipGroups and three SwitchMaterials, so a swap compiles silently.
     * ActivityIngredientInputBinding forwards this exact order.
     */
    public IngredientInputBinding(ConstraintLayout root, KyaBottomNavBar bottomNav, MaterialButton addButton, MaterialButton findRecipesButton,
            ImageButton backButton, MaterialButton clearAllButton, MaterialButton savePantryButton, MaterialButton voiceButton,
            MaterialButton trendingRetryButton, MaterialButton loadPantryButton, LinearLayout voiceModeRow, LinearLayout textModeRow,
            ChipGroup budgetChipGroup, ChipGroup commonChipGroup, ChipGroup dietChipGroup, ChipGroup ingredientChipGroup,
            ChipGroup suggestionChipGroup, LinearLayout ingredientsContainer, TextInputEditText ingredientInput, ImageView inputActionIcon,
            RecyclerView trendingRecycler, NestedScrollView scrollView, LinearLayout emptyStateContainer, SwitchMaterial dietFriendlySwitch,
            SwitchMaterial gujaratiSwitch, SwitchMaterial hindiSwitch, ProgressBar trendingProgress, TextView ingredientCountText,
            TextView suggestionsTitle, TextView trendingErrorText) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.addButton = addButton;
        this.findRecipesButton = findRecipesButton;
        this.backButton = backButton;
        this.clearAllButton = clearAllButton;
        this.savePantryButton = savePantryButton;
        this.voiceButton = voiceButton;
        this.trendingRetryButton = trendingRetryButton;
        this.loadPantryButton = loadPantryButton;
        this.voiceModeRow = voiceModeRow;
        this.textModeRow = textModeRow;
        this.budgetChipGroup = budgetChipGroup;
        this.commonChipGroup = commonChipGroup;
        this.dietChipGroup = dietChipGroup;
        this.ingredientChipGroup = ingredientChipGroup;
        this.suggestionChipGroup = suggestionChipGroup;
        this.ingredientsContainer = ingredientsContainer;
        this.ingredientInput = ingredientInput;
        this.inputActionIcon = inputActionIcon;
        this.trendingRecycler = trendingRecycler;
        this.scrollView = scrollView;
        this.emptyStateContainer = emptyStateContainer;
        this.dietFriendlySwitch = dietFriendlySwitch;
        this.gujaratiSwitch = gujaratiSwitch;
        this.hindiSwitch = hindiSwitch;
        this.trendingProgress = trendingProgress;
        this.ingredientCountText = ingredientCountText;
        this.suggestionsTitle = suggestionsTitle;
        this.trendingErrorText = trendingErrorText;
        // The aliases copy parameters, not fields, so their position among the assignments does
        // not matter.
        this.firstOptionToggle = gujaratiSwitch;
        this.secondOptionToggle = hindiSwitch;
        // This runs last and dereferences root, so a null root throws NullPointerException after
        // every other field has been assigned. The search covers root and its descendants only, so
        // the card must live inside this layout.
        this.inputSection = root.findViewById(com.calratix.R.id.cardInputSection);
    }
}
