/*
 * Applies the result of a trending meals load to the ingredient input screen. On success it
 * replaces the adapter's meal list, and on failure it shows the message in the error text. Both
 * paths hide the progress view and enable the retry button again.
 */
package app.ui.bridge;

import android.view.View;

import com.calratix.data.remote.themealdb.MealDbMeal;
import com.calratix.data.remote.themealdb.TrendingMealsRepository;
import com.calratix.ui.input.IngredientInputActivity;

import java.util.List;

public final class TrendingMealsCallback implements TrendingMealsRepository.Callback {
    public final IngredientInputActivity activity;
    public final boolean refresh;

    public TrendingMealsCallback(IngredientInputActivity activityVal, boolean z) {
        this.activity = activityVal;
        this.refresh = z;
    }

    @Override
    public void onChange(List<MealDbMeal> meals) {
        // A null binding or a destroyed activity means the views may be gone, so the result is
        // dropped.
        if (activity.binding == null || activity.isDestroyed()) return;
        activity.binding.trendingProgress.setVisibility(View.GONE);
        activity.binding.trendingRetryButton.setEnabled(true);
        // Clearing before addAll replaces the list rather than adding to it. notifyDataSetChanged
        // then redraws every row.
        activity.adapter.meals.clear();
        activity.adapter.meals.addAll(meals);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        if (activity.binding == null || activity.isDestroyed()) return;
        activity.binding.trendingProgress.setVisibility(View.GONE);
        activity.binding.trendingRetryButton.setEnabled(true);
        // For a message "timeout" the text reads Couldn't load trending meals (timeout).
        activity.binding.trendingErrorText.setText("Couldn't load trending meals (" + message + ").");
        activity.binding.trendingErrorText.setVisibility(View.VISIBLE);
    }
}
