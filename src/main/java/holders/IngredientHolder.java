// Saved screen: receives the loaded favourites and shows them (or the empty view).
package holders;

import android.view.View;

import com.calratix.ui.saved.SavedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the saved-recipes screen with a loaded list; owner must be a SavedActivity because it is
 * cast without a check. showRecipes hides the progress bar, shows either the empty view or the
 * list, and gives the adapter a new ArrayList, so later changes to the caller's list do not reach
 * the adapter. deliver makes the same call.
 */
public class IngredientHolder {
    public final Object owner;
    public final int kind;

    public IngredientHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void showRecipes(List list) {
        SavedActivity a = (SavedActivity) owner;
        // Stops when the screen is finishing or its binding is not yet set, so a late result never
        // touches views.
        if (a.isFinishing() || a.binding == null) return;
        a.binding.progressBar.setVisibility(View.GONE);
        // A null list counts as empty: null or [] both show emptyView and hand the adapter an
        // empty list.
        boolean empty = list == null || list.isEmpty();
        a.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        a.binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        a.adapter.setRecipes(1, empty ? new ArrayList() : new ArrayList(list), false);
    }

    public void deliver(List list) {
        showRecipes(list);
    }
}
