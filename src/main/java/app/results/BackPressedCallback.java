// Results screen back: while recipes wait for the cook choice, a reminder dialog; otherwise leave.
package app.results;

import android.app.AlertDialog;

import com.calratix.data.local.LocalDataStore;
import com.calratix.ui.results.ResultsActivity;
import com.calratix.R;

/**
 * Handles back on the Results screen. While the activity's dietFriendly flag is set,
 * LocalDataStore reports active and recipes are shown, it shows a reminder dialog and stays.
 * Otherwise it closes the screen.
 */
public final class BackPressedCallback extends androidx.activity.OnBackPressedCallback {
    public final ResultsActivity activity;

    public BackPressedCallback(ResultsActivity activity) {
        // Passing true enables the callback from the start, so it intercepts back as soon as it is
        // registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        ResultsActivity a = activity;
        // All four conditions must hold. For example, a null or empty recipe list skips the dialog
        // and the screen closes.
        if (a.dietFriendly && LocalDataStore.getInstance(a).isActive() && a.recipes != null && !a.recipes.isEmpty()) {
            // The OK button has no listener, so it only dismisses the dialog and the user stays on
            // Results.
            new AlertDialog.Builder(a).setTitle(R.string.leave_results_title).setMessage(R.string.leave_results_message).setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        a.finish();
    }
}
