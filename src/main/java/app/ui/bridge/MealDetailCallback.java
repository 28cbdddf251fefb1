/*
 * Receives the result of one meal detail lookup for the ingredient input screen and either opens
 * the recipe detail screen or shows the error text as a short toast.
 */
package app.ui.bridge;

import android.content.Intent;
import android.widget.Toast;

import com.calratix.data.remote.themealdb.MealDbMeal;
import com.calratix.data.remote.themealdb.TrendingMealsRepository;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.input.IngredientInputActivity;

public final class MealDetailCallback implements TrendingMealsRepository.MealDetailCallback {
    public final IngredientInputActivity activity;

    public MealDetailCallback(IngredientInputActivity activityVal) {
        this.activity = activityVal;
    }

    @Override
    public void onChange(MealDbMeal meal) {
        // The lookup can finish after the screen is finishing or destroyed. Returning early avoids
        // starting an activity or a toast from a screen that is gone.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Intent intent = new Intent(activity, RecipeDetailActivity.class);
        // The meal is converted with toRecipe and passed under the extra key "recipe".
        intent.putExtra("recipe", meal.toRecipe());
        activity.startActivity(intent);
    }

    @Override
    public void onError(String message) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
