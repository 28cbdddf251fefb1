/*
 * Handles clicks on a result's feedback control by sending feedback for the recipe item through
 * FeedbackUtils. Both branches make the same call, so the action code does not change the outcome.
 */
package app.results;

import android.view.View;

import com.calratix.ui.results.ResultsActivity;

import app.feedback.RecipeItem;

import helpers.FeedbackUtils;

public final class ResultsRecipeClickListener implements View.OnClickListener {
    public final int action;
    public final ResultsActivity activity;
    public final RecipeItem item;

    /**
     * The item is fixed at construction, so a click reports the item this listener was created
     * with.
     */
    public ResultsRecipeClickListener(ResultsActivity resultsActivity, RecipeItem recipeItem, int i) {
        this.action = i;
        this.activity = resultsActivity;
        this.item = recipeItem;
    }

    @Override
    public final void onClick(View view) {
        RecipeItem recipeItem = this.item;
        ResultsActivity resultsActivity = this.activity;
        switch (action) {
            case 0:
                int i = ResultsActivity.defaultMode;
                FeedbackUtils.sendFeedback(resultsActivity, recipeItem);
                return;
            default:
                int i2 = ResultsActivity.defaultMode;
                FeedbackUtils.sendFeedback(resultsActivity, recipeItem);
                return;
        }
    }
}
