/*
 * Runs deferred work on the ingredient input screen, with the action picked by the kind number
 * given at construction so that one class can back several posted or delayed callbacks. Kind 0
 * saves the current ingredient list, kinds 1 and 2 scroll the input section into view, kind 3
 * opens the voice pantry sheet, and any other kind starts the recipe search.
 */
package app.ui.bridge;

import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

import com.calratix.ui.input.IngredientInputActivity;

import databinding.IngredientInputBinding;
import util.ActivityUtils;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final IngredientInputActivity activity;

    public DelayedActionRunnable(IngredientInputActivity activityVal, int i) {
        this.kind = i;
        this.activity = activityVal;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IngredientInputActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ActivityUtils.persistIngredients(activity.ingredients);
                return;
            case 1: {
                // Bring the input section into view, then focus the field and show the keyboard
                IngredientInputBinding binding = activity.binding;
                NestedScrollView scrollView = binding.scrollView;
                int top = binding.inputSection.getTop();
                // smoothScrollBy takes offsets, so subtracting the current scroll position gives
                // an absolute target. For example, a top of 600 with scrollY 200 scrolls by 400
                // and lands at 600, and the x offset brings the view back to 0.
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), top - scrollView.getScrollY(), false);
                activity.binding.ingredientInput.requestFocus();
                // getSystemService can return null, hence the check before showing the keyboard.
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
                if (inputManager != null) {
                    inputManager.showSoftInput(activity.binding.ingredientInput, 1);
                }
                return;
            }
            case 2: {
                // Scroll so the input section sits slightly below the top edge
                IngredientInputBinding binding = activity.binding;
                NestedScrollView scrollView = binding.scrollView;
                // Math.max keeps the target at 0 or above. A section at top 10 gives 0 rather than
                // -14, and a section at top 300 gives 276.
                int max = Math.max(0, binding.inputSection.getTop() - 24);
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), max - scrollView.getScrollY(), false);
                return;
            }
            case 3:
                activity.showVoicePantrySheet();
                return;
            default:
                activity.startRecipeSearch();
                return;
        }
    }
}
