// The app's guest suggest check (kind 1, Home): trial uses left → meal flow; none left or not allowed → sign-in prompt.
package app.tasks;

import app.billing.IngredientHolder;
import com.calratix.ui.home.HomeActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.calratix.R;

/**
 * Decides whether a guest on Home may start the meal flow. No user, or not signed in, shows the
 * sign-in prompt. A snapshot with trialRemaining at or below zero also shows the prompt. An
 * invalid date, an error, or any other snapshot starts the meal flow.
 */
public final class ActivityCallback implements IngredientHolder {
    public final Object activity;
    public final int kind;

    public ActivityCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private void prompt() {
        // The two trailing arguments are passed as null.
        app.common.AppHelpers.showLoginRequired((HomeActivity) activity, R.string.login_required_guest, null, null);
    }

    @Override
    public void onNoUser() {
        prompt();
    }

    @Override
    public void onNotSignedIn() {
        prompt();
    }

    /**
     * An invalid date does not block the guest; the meal flow starts.
     */
    @Override
    public void onInvalidDate() {
        ((HomeActivity) activity).startMealFlow(false);
    }

    @Override
    public void onSubscription(Object snapshot) {
        DocumentSnapshot snap = (DocumentSnapshot) snapshot;
        // The count is read only from a snapshot that exists. A null or missing snapshot, or a
        // missing field, yields null.
        Long left = snap != null && snap.exists() ? snap.getLong("trialRemaining") : null;
        // Example: trialRemaining 0 or -1 shows the prompt, 3 starts the flow, and a null count
        // starts the flow as well.
        if (left != null && left <= 0) {
            prompt();
        } else {
            ((HomeActivity) activity).startMealFlow(false);
        }
    }

    @Override
    public void onError(Exception e) {
        ((HomeActivity) activity).startMealFlow(false);
    }
}
