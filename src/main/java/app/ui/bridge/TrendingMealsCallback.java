package app.ui.bridge;

import com.calratix.data.remote.themealdb.TrendingMealsRepository;
import com.calratix.ui.input.IngredientInputActivity;

/**
 * Holds the activity and whether this load is a refresh.
 */
public final class TrendingMealsCallback implements TrendingMealsRepository.Callback {
    public final IngredientInputActivity activity;
    public final boolean refresh;

    public TrendingMealsCallback(IngredientInputActivity activityVal, boolean z) {
        this.activity = activityVal;
        this.refresh = z;
    }
}
