/*
 * Loads a saved-recipes query result into the IngredientHolder host. Documents are sorted with
 * RegistrationHelper(3) as the Comparator, and each is converted to a Recipe. Each Recipe is
 * passed through RecipeDetailPresenter.bind and AppHelpers.fillRecipeDefaults, tagged with its
 * document id and added to one list for host.showRecipes. On failure, the SavedActivity screen
 * switches to its empty state and shows a long toast.
 */
package app.recipes.callbacks;

import transport.RecipeDetailPresenter;

import app.bytes.RegistrationHelper;

import android.widget.ProgressBar;
import android.widget.Toast;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.ui.saved.SavedActivity;

import java.util.ArrayList;
import java.util.Collections;

import holders.IngredientHolder;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class SavedRecipesListener implements OnSuccessListener, OnFailureListener {
    public final IngredientHolder host;

    public SavedRecipesListener(IngredientHolder host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object o) {
        QuerySnapshot snap = (QuerySnapshot) o;
        // Sorting works on a copy, leaving the snapshot's own list untouched.
        ArrayList<DocumentSnapshot> docs = new ArrayList<>(snap.getDocuments());
        Collections.sort(docs, new RegistrationHelper(3));

        ArrayList recipes = new ArrayList();
        for (DocumentSnapshot doc : docs) {
            Recipe recipe = doc.toObject(Recipe.class);
            // Documents that convert to null are skipped, so the list can be shorter than the
            // query result.
            if (recipe != null) {
                RecipeDetailPresenter.bind(doc, recipe);
                app.common.AppHelpers.fillRecipeDefaults(recipe);
                // Assigned after bind and defaults, so the document id is the final value whatever
                // those calls set.
                recipe.favoriteFirestoreId = doc.getId();
                recipes.add(recipe);
            }
        }

        host.showRecipes(recipes);
    }

    @Override
    public void onFailure(Exception exception) {
        // host.owner must be a SavedActivity, or the cast throws.
        SavedActivity activity = (SavedActivity) host.owner;
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
        ((ConstraintLayout) activity.binding.emptyView).setVisibility(View.VISIBLE);
        ((RecyclerView) activity.binding.recyclerView).setVisibility(View.GONE);
        // Before the toast, the progress bar and list are hidden and the empty view is shown.
        Toast.makeText(activity, R.string.load_saved_failed, Toast.LENGTH_LONG).show();
    }
}
