// Saved screen search button (kind 3): opens ingredient input.
package clickhandlers;

import android.content.Intent;
import android.view.View;

import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.saved.SavedActivity;

/**
 * Opens the ingredient input screen when the Saved screen's search button is clicked.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SavedActivity activity;
    public final int kind;

    public ClickHandler(SavedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The Saved screen is not finished, so back returns to it.
        activity.startActivity(new Intent(activity, IngredientInputActivity.class));
    }
}
