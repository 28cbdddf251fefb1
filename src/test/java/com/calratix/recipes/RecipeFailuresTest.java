/*
 * Checks the results screen when a recipe search fails in two ways. First the workflow returns an
 * error body: its message fills the empty state and the trial use taken for the request is
 * refunded through its receipt. Then the recipe service config is pointed at an unreachable
 * address: the first search builds local recipes from the entered ingredients, and the next one
 * reuses those last results. Subscription counts are read after each step to show that failed
 * requests leave the trial untouched.
 */
package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.calratix.AppTestSupport;
import com.calratix.data.model.Recipe;
import com.calratix.ui.results.ResultsActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J30: the n8n error body, then the service unreachable: local recipes from the chosen ingredients, then the last results. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecipeFailuresTest {

    /**
     * Runs the loading flow for the ingredient text and opens whatever screen it started as
     * ResultsActivity.
     */
    static ResultsActivity search(String ingredients) throws Exception {
        return RecipeSteps.open(ResultsActivity.class, RecipeSteps.loadUntilNextScreen(ingredients));
    }

    @Test
    public void errorBodyThenOfflineFallbackThenLastResults() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        String sub = "users/" + uid + "/billing/subscription";

        // Nothing the workflow can cook from: its error message is shown, and the trial use is refunded.
        ResultsActivity results = search("2 kg");
        // For this input the workflow's error message is shown in the empty state, while
        // trialRemaining stays at 5 and usedTodayCount at 0.
        assertEquals(View.VISIBLE, results.binding.emptyStateLayout.getVisibility());
        assertEquals("Add at least one ingredient.", results.binding.emptyMessageText.getText().toString());
        assertEquals(5L, ((Number) RecipeSteps.doc(sub).get("trialRemaining")).longValue());
        assertEquals(0L, ((Number) RecipeSteps.doc(sub).get("usedTodayCount")).longValue());
        // The request's receipt, the first child of receipts, must be marked refunded.
        String receipt = FirebaseFirestore.getInstance().store.children(sub + "/receipts").get(0);
        assertEquals(Boolean.TRUE, RecipeSteps.doc(receipt).get("refunded"));

        // The recipe service cannot be reached.
        FirebaseFirestore.seedFromJsonText("{\"config/n8n\": {\"baseUrl\": \"https://127.0.0.1:9/\", \"recipeWebhookPath\": \"n8n/suggest\"}}");
        results = search("cabbage, carrot");
        assertEquals("Network issue. Showing last results if available.", results.binding.messageText.getText().toString());
        List<Recipe> local = results.adapter.recipes;
        // Three local recipes are built from cabbage and carrot: the first with id
        // local_cabbage_sabzi, and the third listing carrot with "as needed"; the trial is not
        // charged.
        assertEquals(3, local.size());
        assertEquals("local_cabbage_sabzi", local.get(0).recipe_id);
        assertTrue(local.get(2).ingredients.contains("carrot - as needed"));
        assertEquals(5L, ((Number) RecipeSteps.doc(sub).get("trialRemaining")).longValue());

        // A second offline search for other ingredients shows the previous results again instead
        // of new local ones, and usedTodayCount is still 0.
        results = search("beans");
        assertEquals("Offline mode: last results", results.binding.messageText.getText().toString());
        assertEquals("local_cabbage_sabzi", ((Recipe) results.adapter.recipes.get(0)).recipe_id);
        Map<String, Object> after = RecipeSteps.doc(sub);
        assertEquals(0L, ((Number) after.get("usedTodayCount")).longValue());
    }
}
