/*
 * Runs the whole suggestion path for a signed-in user. The loading screen is launched with three
 * chosen ingredients and must hand off to Results with those ingredients passed through. The test
 * then checks the billing document, its receipts, the local cache and the rendered list. Results
 * is opened with the exact intent the loading screen started, so what it shows comes from that
 * hand-off.
 */
package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.data.local.LocalDataStore;
import com.calratix.data.model.Recipe;
import com.calratix.ui.results.ResultsActivity;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J28: Loading → quota → n8n suggest → images and videos → Results, for the ingredients the user chose. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecipeSuggestTest {

    @Test
    public void chosenIngredientsBecomeEnrichedRecipesOnResults() throws Exception {
        AppTestSupport.freshStart();
        // The quota step charges this uid. Its trial falls to 4 after one suggestion, so the
        // account started with 5.
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");

        Intent next = RecipeSteps.loadUntilNextScreen("okra, paneer, tomato");
        assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("okra, paneer, tomato", next.getStringExtra("ingredients"));

        // One trial use counted, with its receipt.
        Map<String, Object> sub = RecipeSteps.doc("users/" + uid + "/billing/subscription");
        // 4 left, 1 used today and exactly one receipt show that the quota step ran once for this
        // search.
        assertEquals(4L, ((Number) sub.get("trialRemaining")).longValue());
        assertEquals(1L, ((Number) sub.get("usedTodayCount")).longValue());
        assertEquals(1, com.google.firebase.firestore.FirebaseFirestore.getInstance().store
                .children("users/" + uid + "/billing/subscription/receipts").size());

        ResultsActivity results = RecipeSteps.open(ResultsActivity.class, next);
        List<Recipe> shown = results.adapter.recipes;
        assertFalse(shown.isEmpty());
        // Cached for today, and the workflow's health tip kept for Home.
        LocalDataStore store = LocalDataStore.get(results);
        assertEquals(shown.size(), store.cachedRecipes().size());
        assertEquals("Add a handful of greens to your lunch.", store.prefs.getString("home_health_tip_n8n", null));
        for (Recipe r : shown) {
            // Each dish must name one of the chosen ingredients, capitalised. The filled image and
            // video fields show that enrichment ran for every recipe.
            assertTrue(r.dish_name, r.dish_name.matches(".*(Okra|Paneer|Tomato).*"));
            assertTrue(r.image_url, r.image_url.startsWith("http://127.0.0.1:8765/img/"));
            assertFalse(r.youtube_videos.isEmpty());
        }
        // Measuring, then laying out at 1080 by 4000, creates the RecyclerView's child views;
        // without it getChildAt(0) would have nothing to return.
        results.binding.recipeList.measure(0, 0);
        results.binding.recipeList.layout(0, 0, 1080, 4000);
        TextView firstTitle = results.binding.recipeList.getChildAt(0).findViewById(2131362624);
        assertNotNull(firstTitle);
        assertEquals(shown.get(0).dish_name, firstTitle.getText().toString());
    }
}
