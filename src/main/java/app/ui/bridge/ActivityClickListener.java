/*
 * Routes clicks on the ingredient input screen to an action chosen by the kind number given at
 * construction, so one listener class can serve many buttons. Each branch reads or changes fields
 * of the held IngredientInputActivity directly, such as binding, ingredients, showResults and
 * inputType, and calls its methods. The search branch checks the ingredient list and then the
 * sign-in state before any search starts. The fallback branch shows the results area and hands
 * scrolling and focus to a DelayedActionRunnable.
 */
package app.ui.bridge;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import auth.AppUser;
import callbacks.ResultListener;
import tasks.TaskHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.calratix.data.local.LocalDataStore;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.R;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final IngredientInputActivity activity;

    public ActivityClickListener(IngredientInputActivity activityVal, int i) {
        this.kind = i;
        this.activity = activityVal;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IngredientInputActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Toast.makeText(activity, R.string.voice_mode_info, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(activity, R.string.text_mode_info, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // String.valueOf turns a null text into the string "null" instead of throwing, so
                // addIngredients always receives a non-null string.
                activity.addIngredients(String.valueOf(activity.binding.ingredientInput.getText()));
                return;
            case 3:
                activity.showResults = true;
                activity.updateEmptyState();
                activity.inputType = "voice";
                activity.showVoicePantrySheet();
                return;
            case 4:
                // With no ingredients, the count is refreshed and a toast asks for at least one
                // ingredient, and no sign-in check runs.
                if (activity.ingredients.isEmpty()) {
                    activity.updateCount();
                    Toast.makeText(activity, activity.getString(R.string.add_at_least_one_ingredient), Toast.LENGTH_SHORT).show();
                } else {
                    AppUser user = FirebaseAuth.getInstance().f;
                    // A missing user gets a login prompt and an anonymous user goes through the
                    // usage lookup, whose result a ResultListener built with kind 2 handles. Any
                    // other user starts the search at once.
                    if (user == null) {
                        app.common.AppHelpers.showLoginRequired(activity, R.string.login_required_search, null, null);
                    } else if (user.isAnonymous()) {
                        // Make sure the store is initialised before reading from it
                        LocalDataStore.getInstance(activity);
                        TaskHelper.whenDone(LocalDataStore.fetchUsage(), new ResultListener((Object) activity, 2));
                    } else {
                        activity.startRecipeSearch();
                    }
                }
                return;
            case 5:
                activity.fetchTrendingMeals(true);
                return;
            case 6:
                Toast.makeText(activity, R.string.pantry_autosave_info, Toast.LENGTH_SHORT).show();
                return;
            case 7:
                Toast.makeText(activity, R.string.pantry_autosave_info, Toast.LENGTH_SHORT).show();
                return;
            case 8:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            case 9:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            // Every kind outside 0 to 9 lands here. Posting the kind 1 runnable runs the scroll
            // and keyboard later on the UI thread, after this click returns and after
            // updateEmptyState has set the view state.
            default:
                activity.showResults = true;
                activity.updateEmptyState();
                activity.binding.scrollView.post(new DelayedActionRunnable(activity, 1));
                return;
        }
    }
}
