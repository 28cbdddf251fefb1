/*
 * Checks the Saved screen in two phases on one app start. While signed out, opening Saved shows a
 * login dialog whose positive button starts sign-in and finishes Saved. After signing in, a recipe
 * bookmarked on Results from a real search is the only item in a new Saved screen. Its open,
 * share, search and remove actions and the first bottom-nav tab are then exercised. The favorites
 * collection populates Saved, and removing the bookmark empties both the collection and the list.
 */
package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.results.ResultsActivity;
import com.calratix.ui.saved.SavedActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J33: Saved asks a signed-out user to sign in; a bookmarked suggestion is listed, opened, shared, removed; search and nav. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedScreenTest {

    @Test
    public void loginGateThenTheBookmarkedRecipe() throws Exception {
        AppTestSupport.freshStart();
        // Launched before any account is signed in, so the gate dialog appears as the screen is
        // created.
        SavedActivity gated = AppTestSupport.launch(SavedActivity.class, new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class));
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(gated.getString(R.string.login_required_favorites), shadowOf(login).getMessage().toString());
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler start sign-in before the started-intent queue is
        // read.
        AppTestSupport.idle();
        assertEquals(SignInActivity.class.getName(), RecipeSteps.next().getComponent().getClassName());
        assertTrue(gated.isFinishing());

        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        // The bookmark comes from a real Results card, so Saved must list the same recipe the
        // adapter held at index 0.
        ResultsActivity results = RecipeSteps.open(ResultsActivity.class, RecipeSteps.loadUntilNextScreen("mushroom, corn"));
        Recipe bookmarked = (Recipe) results.adapter.recipes.get(0);
        RecipeSteps.clickInCard(results.binding.recipeList, 0, 2131361955);
        // Saved is opened after the bookmark tap, so its first load already finds the favorite.
        SavedActivity saved = RecipeSteps.open(SavedActivity.class, new Intent(results, SavedActivity.class));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) saved.binding.recyclerView;
        assertEquals(1, list.getChildCount());
        assertEquals(bookmarked.dish_name, ((android.widget.TextView) list.getChildAt(0).findViewById(2131362624)).getText().toString());

        // Saved cards use the same view ids as Results cards for open, share and bookmark.
        RecipeSteps.clickInCard(list, 0, 2131361923);
        Intent open = RecipeSteps.next();
        assertEquals(RecipeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(bookmarked.recipe_id, ((Recipe) open.getSerializableExtra("recipe")).recipe_id);
        RecipeSteps.clickInCard(list, 0, 2131361961);
        assertEquals(Intent.ACTION_CHOOSER, RecipeSteps.next().getAction());
        ((View) saved.binding.searchButton).performClick();
        assertEquals(IngredientInputActivity.class.getName(), RecipeSteps.next().getComponent().getClassName());

        // A second bookmark tap on a saved card removes it. Idling lets the delete and the list
        // refresh finish before the toast, the store and the empty view are checked.
        RecipeSteps.clickInCard(list, 0, 2131361955);
        AppTestSupport.idle();
        assertEquals(saved.getString(R.string.favorite_removed), ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseFirestore.getInstance().store.children("users/" + uid + "/favorites").isEmpty());
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, ((View) saved.binding.emptyView).getVisibility());

        ((View) saved.binding.bottomNav).findViewById(R.id.firstTabButton).performClick();
        // The first tab starts Home and finishes Saved.
        assertEquals(HomeActivity.class.getName(), RecipeSteps.next().getComponent().getClassName());
        assertTrue(saved.isFinishing());
    }
}
