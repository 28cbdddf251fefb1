/*
 * Handles a tap on a recipe row's add button, with the meal and whether it had a usable id
 * captured when the row was bound. With an id, it takes the host's owner as the ingredient input
 * screen, shows a short toast and asks that screen's repository to load the meal detail, which
 * reports back to a MealDetailCallback. Without an id the tap changes nothing.
 */
package app.ui.bridge;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calratix.data.remote.themealdb.MealDbMeal;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.R;

public final class MealClickListener implements View.OnClickListener {

    /**
     * Computed in RecipeAdapter.onBind as true only for a non-null id that is not blank after
     * trimming.
     */
    public final boolean hasId;
    public final RecipeAdapter adapter;
    public final MealDbMeal meal;

    public MealClickListener(RecipeAdapter adapter, boolean hasId, MealDbMeal meal) {
        this.adapter = adapter;
        this.hasId = hasId;
        this.meal = meal;
    }

    @Override
    public final void onClick(View view) {
        boolean hasId = this.hasId;
        RecipeAdapter adapter = this.adapter;
        if (hasId) {
            hosts.AdapterHost host = adapter.host;
            // getClass() on a null host throws NullPointerException, so a missing host fails here
            // before the cast below.
            host.getClass();
            int requestCode = IngredientInputActivity.DEFAULT_INDEX;
            IngredientInputActivity activity = (IngredientInputActivity) host.owner;
            activity.getClass();
            MealDbMeal meal = this.meal;
            // TextUtils.isEmpty is true for null or empty but not for whitespace, so a blank id
            // reaching here would pass on to the load.
            if (TextUtils.isEmpty(meal.idMeal)) {
                Toast.makeText(activity, R.string.trending_no_recipe_id, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, R.string.trending_opening_recipe, Toast.LENGTH_SHORT).show();
                // The id is trimmed before the lookup, so " 52772 " is requested as "52772".
                activity.repository.loadMealDetail(meal.idMeal.trim(), new MealDetailCallback(activity));
            }
        } else {
            adapter.getClass();
        }
    }
}
