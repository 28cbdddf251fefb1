package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.data.local.LocalDataStore;
import com.calratix.data.model.Recipe;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.results.ResultsActivity;
import com.calratix.ui.saved.SavedActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J31: the results screen for a real search: filters, cook choice, detail, share, bookmark, new search, feedback, leave guard. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResultsScreenTest {

    @Test
    public void resultsOfAChosenSearchAndEveryCardAction() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        // Opening Results from the loading screen's own intent keeps the search extras as the
        // search set them; the detail and new-search checks read them later.
        ResultsActivity results = RecipeSteps.open(ResultsActivity.class,
                RecipeSteps.loadUntilNextScreen(RecipeSteps.searchIntent("chicken, rice", "non-veg")));
        // The permission request is recorded on the activity, which is why RecipeSteps.next has to
        // skip such intents.
        assertTrue(shadowOf(results).getLastRequestedPermission().requestedPermissions[0].endsWith("POST_NOTIFICATIONS"));
        List<Recipe> all = results.adapter.recipes;
        // Five recipes and five child views mean every card is laid out, and index 0 is the first
        // recipe.
        assertEquals(5, all.size());
        assertEquals(5, results.binding.recipeList.getChildCount());
        assertTrue(all.get(0).dish_name.startsWith("Chicken & Rice"));

        // Filters (any tap leaves "all"): quick alone keeps the ≤20 min recipe; veg alone keeps none of these chicken dishes.
        results.binding.quickChip.performClick();
        assertEquals(results.getString(2131951779), ShadowToast.getTextOfLatestToast());
        // With only quick on, one card of the five remains.
        assertEquals(1, results.binding.recipeList.getChildCount());
        // Turning veg on, then quick off, leaves veg alone, which keeps none of the chicken
        // dishes.
        results.binding.vegChip.performClick();
        results.binding.quickChip.performClick();
        assertEquals(0, results.binding.recipeList.getChildCount());
        results.binding.quickChip.performClick();

        // Leaving while the cook choice is open: the guard dialog.
        results.binding.bottomNav.findViewById(R.id.firstTabButton).performClick();
        assertEquals(results.getString(2131951801), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After the reset, the next check proves the back press opened its own dialog rather than
        // matching the earlier one.
        ShadowAlertDialog.reset();
        results.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(results.getString(2131951801), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The guard swallows the back press, so the activity is not finishing.
        assertTrue(!results.isFinishing());

        // Open the detail, share it, bookmark it.
        RecipeSteps.clickInCard(results.binding.recipeList, 0, 2131361923);
        // The tap starts the detail screen with the whole Recipe serialised, along with the
        // search's ingredient text.
        Intent detail = RecipeSteps.next();
        assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(all.get(0).recipe_id, ((Recipe) detail.getSerializableExtra("recipe")).recipe_id);
        assertEquals("chicken, rice", detail.getStringExtra("search_ingredients"));
        RecipeSteps.clickInCard(results.binding.recipeList, 0, 2131361961);
        // Share goes out as a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, RecipeSteps.next().getAction());
        List<View> added = new java.util.ArrayList<>();
        ((android.view.ViewGroup) results.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { added.add(child); }
            public void onChildViewRemoved(View parent, View child) { }
        });
        RecipeSteps.clickInCard(results.binding.recipeList, 0, 2131361955);
        // The bookmark is written under the user's favorites collection; the first child path
        // there is read back and must carry the dish name.
        assertEquals(all.get(0).dish_name, RecipeSteps.doc(FirebaseFirestore.getInstance().store.children("users/" + uid + "/favorites").get(0)).get("dish_name"));
        View bar = added.get(added.size() - 1);
        assertNotNull(RecipeSteps.findText(bar, results.getString(2131952184)));

        // Feedback opens the report sheet.
        results.binding.feedbackButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // "I cooked this" records the cook and closes the choice; then leaving is free.
        RecipeSteps.clickInCard(results.binding.recipeList, 0, 2131361920);
        // The cook is stored in local history with the first recipe at the top. Hiding the action
        // card is what lets the following back press finish the screen.
        assertEquals(results.getString(R.string.msg_cook_history_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(all.get(0).recipe_id, LocalDataStore.get(results).getCookHistory().get(0).recipe_id);
        assertEquals(View.GONE, results.binding.actionCard.getVisibility());
        results.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(results.isFinishing());

        // New search keeps the meal type; the snackbar's action opens Saved.
        results.binding.primaryButton.performClick();
        // The primary button starts ingredient input again, carrying lunch, the meal type the
        // search intent set; it still works while the screen is finishing.
        Intent again = RecipeSteps.next();
        assertEquals(IngredientInputActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("lunch", again.getStringExtra("meal_type"));
        // The bar captured earlier is searched again for its action text, and clicking that action
        // starts Saved.
        RecipeSteps.findText(bar, results.getString(2131952033)).performClick();
        assertEquals(SavedActivity.class.getName(), RecipeSteps.next().getComponent().getClassName());
    }
}
