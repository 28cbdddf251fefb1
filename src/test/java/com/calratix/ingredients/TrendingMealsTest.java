/*
 * Tests the trending meals row of the ingredient screen, which gets meals through
 * TrendingMealsRepository and shows them in rvTrending. Results arrive from another thread, so
 * every wait goes through until. The first test checks the six loaded meals, adds one meal's
 * ingredients and opens its recipe. The second swaps the screen's repository to force a load
 * error, puts the working one back to retry, then changes a meal id so the recipe lookup fails.
 */
package com.calratix.ingredients;

import static com.calratix.ingredients.IngredientInputTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.data.remote.themealdb.MealDbMeal;
import com.calratix.data.remote.themealdb.TrendingMealsRepository;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.input.IngredientInputActivity;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J25: trending meals from the TheMealDB stand-in: six meals, add a meal's ingredients, open a meal, error and retry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrendingMealsTest {

    @Test
    public void sixMealsAddIngredientsAndOpenMeal() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.onboardingDone();
        AppTestSupport.signedInUser("ana@example.com", "Ana");
        IngredientInputActivity a = IngredientInputTest.openFromHome("dinner", false);
        RecyclerView list = a.findViewById(R.id.rvTrending);
        // Waits for six cards to be laid out, not just loaded.
        until(() -> list.getChildCount() == 6);
        Set<String> ids = new HashSet<>();
        // The six meals must have distinct ids, so no meal is shown twice.
        for (Object m : a.adapter.meals) ids.add(((MealDbMeal) m).idMeal);
        assertEquals(6, ids.size());
        // The spinner is hidden once the list is shown.
        assertEquals(View.GONE, a.findViewById(R.id.progressTrending).getVisibility());

        MealDbMeal meal = (MealDbMeal) a.adapter.meals.get(0);
        View card = list.getChildAt(0);
        assertEquals(meal.strMeal, ((TextView) card.findViewById(R.id.textRecipeName)).getText().toString());
        // On this card buttonViewDetail is what adds the meal's ingredients to the list.
        card.findViewById(R.id.buttonViewDetail).performClick();
        // Each ingredient is compared in the form IngredientInputActivity.normalize gives, since
        // the list stores normalized names.
        for (Object ing : meal.ingredientList()) assertTrue(a.ingredients.contains(IngredientInputActivity.normalize((String) ing)));
        assertEquals(a.getString(R.string.trending_added_from, meal.strMeal), ShadowToast.getTextOfLatestToast());

        // buttonAddToFridge opens the meal: the toast appears at once and the detail screen starts
        // later, hence the wait.
        card.findViewById(R.id.buttonAddToFridge).performClick();
        assertEquals(a.getString(R.string.trending_opening_recipe), ShadowToast.getTextOfLatestToast());
        // A one-slot array lets the lambda keep the intent it took from nextStarted.
        Intent[] opened = new Intent[1];
        until(() -> (opened[0] = AppTestSupport.nextStarted()) != null);
        assertEquals(RecipeDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        // The recipe travels as a Serializable extra whose dish_name is the meal name.
        assertEquals(meal.strMeal, ((Recipe) opened[0].getSerializableExtra("recipe")).dish_name);
    }

    /** Server unreachable → error text, retry enabled; retry against the server → list back. Unknown id → "Recipe not found.". */
    @Test
    public void errorTextRetryAndUnknownMeal() throws Exception {
        AppTestSupport.freshStart();
        IngredientInputActivity a = IngredientInputTest.open("dinner");
        RecyclerView list = a.findViewById(R.id.rvTrending);
        until(() -> list.getChildCount() == 6);
        // The repository's base URL setting points at a closed port.
        Resources res = a.getResources();
        // Every getString call on these resources returns the same URL, whatever the id.
        Resources dead = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return "http://127.0.0.1:9/api/json/v1/1/";
            }
        };
        // The working repository is kept to put back for the retry.
        TrendingMealsRepository good = a.repository;
        // The new repository reads its settings through a context that returns the overridden
        // resources.
        a.repository = new TrendingMealsRepository(new ContextWrapper(a) {
            @Override
            public Resources getResources() {
                return dead;
            }
        });
        View retry = a.findViewById(R.id.btnTrendingRetry);
        TextView error = a.findViewById(R.id.textTrendingError);
        retry.performClick();
        // Retry is disabled while a load runs.
        assertFalse(retry.isEnabled());
        until(() -> error.getVisibility() == View.VISIBLE);
        // Only the start of the error text is fixed; the check ignores the rest.
        assertTrue(error.getText().toString().startsWith("Couldn't load trending meals"));
        assertTrue(retry.isEnabled());
        // After the failure the spinner is hidden and retry is enabled again.
        assertEquals(View.GONE, a.findViewById(R.id.progressTrending).getVisibility());

        a.repository = good;
        retry.performClick();
        // The error text is hidden right after retry is tapped.
        assertEquals(View.GONE, error.getVisibility());
        // Retry turning enabled again marks the end of the load.
        until(() -> retry.isEnabled());
        assertEquals(6, list.getChildCount());

        ((MealDbMeal) a.adapter.meals.get(0)).idMeal = "00000";
        list.getChildAt(0).findViewById(R.id.buttonAddToFridge).performClick();
        // A failed lookup gives the fixed "Recipe not found." toast instead of opening a screen.
        until(() -> "Recipe not found.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
