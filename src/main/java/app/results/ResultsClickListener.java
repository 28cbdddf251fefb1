/*
 * Handles clicks on results-screen controls, choosing by the action code given at construction.
 * Codes 0 and 1 open ingredient input. Code 2 deselects the all filter chip and reapplies filters.
 * Any other code opens the saved screen and finishes this one.
 */
package app.results;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import badges.Badge;
import badges.BadgeManager;

import com.calratix.ui.results.ResultsActivity;
import com.calratix.ui.saved.SavedActivity;

import java.util.HashMap;
import com.calratix.R;

public final class ResultsClickListener implements View.OnClickListener {
    public final int action;
    public final ResultsActivity activity;

    public ResultsClickListener(ResultsActivity resultsActivity, int i) {
        this.action = i;
        this.activity = resultsActivity;
    }

    @Override
    public final void onClick(View view) {
        ResultsActivity resultsActivity = this.activity;
        switch (action) {
            case 0:
                int i = ResultsActivity.defaultMode;
                resultsActivity.openIngredientInput();
                return;
            case 1:
                int i2 = ResultsActivity.defaultMode;
                resultsActivity.openIngredientInput();
                return;
            case 2:
                int i3 = ResultsActivity.defaultMode;
                Toast.makeText(resultsActivity, R.string.msg_please_wait, Toast.LENGTH_SHORT).show();
                BadgeManager badgeManager = resultsActivity.binding.recipesView.badgeManager;
                // The badge manager keeps badges in a map keyed by view id; if no badge is stored
                // for the all chip, the deselect is skipped.
                Badge badge = (Badge) ((HashMap) badgeManager.items).get(R.id.chipFilterAll);
                // onSelectionChanged runs only when deselect reports a change, while applyFilters
                // runs either way.
                if (badge != null && badgeManager.deselect(badge)) {
                    badgeManager.onSelectionChanged();
                }
                resultsActivity.applyFilters();
                return;
            default:
                int i4 = ResultsActivity.defaultMode;
                resultsActivity.startActivity(new Intent(resultsActivity, SavedActivity.class));
                // Finishing removes the results screen, so going back does not return to it.
                resultsActivity.finish();
                return;
        }
    }
}
