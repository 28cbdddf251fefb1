/*
 * End-to-end check of the recipe detail screen: a signed-in user with a two-item pantry searches,
 * the first results card is clicked, and the intent that starts opens RecipeDetailActivity. The
 * shown sections are compared with the Recipe object the results adapter holds and with fixed
 * strings expected for this search's reply. It then exercises pantry checkmarks, the show-all
 * expansion, opening a video, toggling the favourite against the user's favorites collection, and
 * the back button.
 */
package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.results.ResultsActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J32: the detail of a suggested recipe, opened from Results: every section, pantry match, videos, favourite, show all, back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecipeDetailTest {

    @Test
    public void detailOfASuggestedRecipe() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        // The pantry holds a capitalised "Paneer" and "onion"; the match count below expects both,
        // so pantry matching ignores case.
        FirebaseFirestore.seedFromJsonText("{\"users/" + uid + "/kitchen/pantry\": {\"ingredients\": [\"Paneer\", \"onion\"]}}");
        ResultsActivity results = RecipeSteps.open(ResultsActivity.class,
                RecipeSteps.loadUntilNextScreen("paneer, spinach, tomato, onion, garlic, ginger"));
        // The first recipe is kept so the title, description and video id can be compared with
        // what the detail screen shows.
        Recipe recipe = (Recipe) results.adapter.recipes.get(0);
        // Clicks a view inside the first card; the intent it starts is opened as the detail
        // screen.
        RecipeSteps.clickInCard(results.binding.recipeList, 0, 2131361923);
        RecipeDetailActivity detail = RecipeSteps.open(RecipeDetailActivity.class, RecipeSteps.next());

        assertEquals(recipe.dish_name, detail.binding.titleText.getText().toString());
        assertEquals("VEGETARIAN", detail.binding.categoryBadgeText.getText().toString());
        assertEquals("40 MINS", detail.binding.timeText.getText().toString());
        assertEquals("SERVES 2", detail.binding.servingsText.getText().toString());
        assertEquals("MEDIUM", detail.binding.difficultyText.getText().toString());
        assertEquals(recipe.description, detail.binding.descriptionText.getText().toString());
        assertEquals("6 ITEMS", detail.binding.ingredientCountText.getText().toString());
        // Four step rows are expected for this recipe's steps.
        assertEquals(4, detail.binding.stepsContainer.getChildCount());
        assertEquals("510", detail.binding.caloriesText.getText().toString());
        assertEquals("22g", detail.binding.proteinText.getText().toString());

        // Pantry: paneer and onion are in it.
        assertEquals(detail.getString(R.string.pantry_match_count, 2, 6), detail.binding.pantryMatchText.getText().toString());
        View paneerRow = detail.binding.ingredientsContainer.getChildAt(0);
        // The first row, paneer, shows the pantry checkmark, and the second row, not in the
        // pantry, hides it.
        assertEquals(View.VISIBLE, paneerRow.findViewById(R.id.ingredient_pantry_checkmark).getVisibility());
        assertEquals(View.GONE, detail.binding.ingredientsContainer.getChildAt(1).findViewById(R.id.ingredient_pantry_checkmark).getVisibility());

        // Show all: 5 rows, then 6.
        assertEquals(5, detail.binding.ingredientsContainer.getChildCount());
        detail.binding.showAllText.performClick();
        assertEquals(6, detail.binding.ingredientsContainer.getChildCount());

        // Videos open in YouTube.
        assertEquals(View.VISIBLE, detail.binding.videosSection.getVisibility());
        detail.binding.videosRecycler.getChildAt(0).performClick();
        Intent video = RecipeSteps.next();
        // The video intent's URI uses the vnd.youtube scheme and must begin with the first video's
        // id.
        assertTrue(video.getDataString(), video.getDataString().startsWith("vnd.youtube:" + recipe.youtube_videos.get(0).video_id));

        // Favourite on, then off.
        String favorites = "users/" + uid + "/favorites";
        // Tapping favourite writes one document under the favorites collection and flips the
        // content description to the remove label; tapping again deletes it and restores the add
        // label.
        detail.binding.favoriteButton.performClick();
        AppTestSupport.idle();
        assertEquals(detail.getString(R.string.recipe_saved_to_favorites), ShadowToast.getTextOfLatestToast());
        assertEquals(1, FirebaseFirestore.getInstance().store.children(favorites).size());
        assertEquals(detail.getString(R.string.favorite_remove_description), detail.binding.favoriteButton.getContentDescription());
        detail.binding.favoriteButton.performClick();
        AppTestSupport.idle();
        assertEquals(0, FirebaseFirestore.getInstance().store.children(favorites).size());
        assertEquals(detail.getString(R.string.favorite_add_description), detail.binding.favoriteButton.getContentDescription());

        detail.binding.backButton.performClick();
        // Back finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
