/*
 * Resolves a shared recipe document for the splash screen. A missing document, or one that
 * converts to null, sends null to target.openRecipeDetail. Otherwise it sends the prepared Recipe.
 * A failed read leaves the splash for IngredientInputActivity with from_share set, unless the
 * activity is already finishing or destroyed.
 */
package app.recipes.callbacks;

import transport.RecipeDetailPresenter;

import android.content.Intent;

import app.ui.bridge.MultiCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.calratix.data.model.Recipe;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.splash.SplashActivity;

import com.google.firebase.firestore.DocumentSnapshot;

public final class SplashRecipeListener implements OnSuccessListener, OnFailureListener {
    public final MultiCallback target;

    public SplashRecipeListener(MultiCallback target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object o) {
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        if (!snapshot.exists()) {
            // Returns early, so a missing document is never converted or bound.
            this.target.openRecipeDetail(null);
            return;
        }
        Recipe recipe = snapshot.toObject(Recipe.class);
        // If conversion yields null, bind and defaults are skipped and null is still passed on.
        if (recipe != null) {
            RecipeDetailPresenter.bind(snapshot, recipe);
            app.common.AppHelpers.fillRecipeDefaults(recipe);
            recipe.favoriteFirestoreId = snapshot.getId();
        }
        this.target.openRecipeDetail(recipe);
    }

    @Override
    public void onFailure(Exception exception) {
        SplashActivity host = (SplashActivity) this.target.target;
        // Skips navigation when the activity is already going away, so nothing is started from a
        // dying screen.
        if (host.isFinishing() || host.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(host, IngredientInputActivity.class).addFlags(268468224);
        intent.putExtra("from_share", true);
        host.startActivity(intent);
        // Finishing after the start takes the splash off the back stack.
        host.finish();
    }
}
