/*
 * Adds one fixed ingredient string to the input screen when its view is clicked. Both kind values
 * call addIngredients with the text given at construction, so the kind number does not change what
 * happens.
 */
package app.ui.bridge;

import android.view.View;

import com.calratix.ui.input.IngredientInputActivity;

public final class IngredientClickListener implements View.OnClickListener {
    public final int kind;
    public final String ingredient;
    public final IngredientInputActivity activity;

    public IngredientClickListener(IngredientInputActivity activityVal, String str, int i) {
        this.kind = i;
        this.activity = activityVal;
        this.ingredient = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String ingredient = this.ingredient;
        IngredientInputActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.addIngredients(ingredient);
                return;
            default:
                activity.addIngredients(ingredient);
                return;
        }
    }
}
