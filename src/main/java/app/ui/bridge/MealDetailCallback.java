package app.ui.bridge;

import com.calratix.data.remote.themealdb.TrendingMealsRepository;
import com.calratix.ui.input.IngredientInputActivity;

/**
 * Holds the activity that the meal detail result belongs to.
 */
public final class MealDetailCallback implements TrendingMealsRepository.MealDetailCallback {
    public final IngredientInputActivity activity;

    public MealDetailCallback(IngredientInputActivity activityVal) {
        this.activity = activityVal;
    }
}
