/*
 * Handles three kinds of click using untyped fields whose meaning depends on kind, because target,
 * value and view are cast to different types in each branch. Kind 0 removes an ingredient chip,
 * kind 1 closes a dialog and opens a recipe, and any other kind shares text to a given app
 * package. Passing objects that do not match the kind fails with a ClassCastException when the
 * view is clicked.
 */
package app.ui.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.feedback.RecipeItem;
import androidx.appcompat.app.AppCompatActivity;
import dialog.DialogHost;
import util.RecipeUtils;

import com.google.android.material.chip.Chip;
import com.calratix.ui.about.AboutActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.R;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object view;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
        this.view = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                IngredientInputActivity activity = (IngredientInputActivity) this.target;
                // The string leaves the list and its chip leaves the group before updateCount and
                // refreshSuggestions run, so both of those see the removal.
                activity.ingredients.remove((String) this.value);
                activity.binding.ingredientChipGroup.removeView((Chip) this.view);
                activity.updateCount();
                activity.refreshSuggestions();
                // Restart the pending delayed update so quick removals are batched
                Handler handler = activity.handler;
                DelayedActionRunnable pending = activity.debounceRunnable;
                handler.removeCallbacks(pending);
                // Each removal cancels and reposts the same runnable. Five removals 100 ms apart
                // therefore run it once, 500 ms after the last removal.
                handler.postDelayed(pending, 500L);
                return;
            }
            case 1: {
                ((DialogHost) this.target).dismiss();
                RecipeItem recipe = (RecipeItem) this.value;
                // A null recipe is replaced by a placeholder whose first field is "profile" and
                // whose text fields are empty, so open always gets an item.
                if (recipe == null) {
                    recipe = new RecipeItem("profile", null, null, null, "", "", "", "", "");
                }
                RecipeUtils.open((AppCompatActivity) this.view, recipe);
                return;
            }
            default: {
                // In this branch value holds the package of the app to share to, and view holds
                // the text to share.
                Context context = (AboutActivity) this.target;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setPackage((String) this.value);
                intent.putExtra("android.intent.extra.TEXT", (String) this.view);
                // startActivity throws when no installed app in that package handles the send
                // intent. The exception is caught and a toast is shown instead.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
