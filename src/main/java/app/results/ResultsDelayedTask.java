/*
 * Reports the outcome of saving a recipe on the results screen. Action 0 shows a message bar whose
 * button leads to the saved screen; any other action shows a long toast about the failure.
 */
package app.results;

import snackbar.MessageBar;

import snackbar.SnackbarLayoutListener;

import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.calratix.ui.results.ResultsActivity;

import java.util.WeakHashMap;
import com.calratix.R;

public final class ResultsDelayedTask implements Runnable {
    public final int action;
    public final ResultsActivity activity;

    public ResultsDelayedTask(ResultsActivity resultsActivity, int i) {
        this.action = i;
        this.activity = resultsActivity;
    }

    @Override
    public final void run() {
        ResultsActivity resultsActivity = this.activity;
        switch (this.action) {
            case 0:
                MessageBar make = MessageBar.make(resultsActivity.binding.root, resultsActivity.getString(R.string.recipe_saved_to_favorites));
                // Code 3 reaches ResultsClickListener's default branch, which opens the saved
                // screen and finishes this one.
                make.setAction(R.string.action_view_saved, new ResultsClickListener(resultsActivity, 3));
                View view = resultsActivity.binding.snackbarAnchor;
                // The bar holds a single layout listener field, so any old listener is detached
                // before the new one replaces it.
                SnackbarLayoutListener snackbarLayoutListener2 = make.layoutListener;
                if (snackbarLayoutListener2 != null) {
                    snackbarLayoutListener2.detach();
                }
                // Keep the bar positioned above the anchor view.
                SnackbarLayoutListener snackbarLayoutListener3 = new SnackbarLayoutListener(make, view);
                WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                // The global layout listener is added now only if the anchor is already attached;
                // the attach-state registration below lets the same listener hear of later attach
                // and detach.
                if (view.isAttachedToWindow()) {
                    view.getViewTreeObserver().addOnGlobalLayoutListener(snackbarLayoutListener3);
                }
                view.addOnAttachStateChangeListener(snackbarLayoutListener3);
                // Storing the listener on the bar lets a later replacement detach it.
                make.layoutListener = snackbarLayoutListener3;
                make.show();
                return;
            default:
                int i = ResultsActivity.defaultMode;
                Toast.makeText(resultsActivity, R.string.recipe_save_failed, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
