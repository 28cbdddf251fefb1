/*
 * Handles a button press in a dialog tied to an AuthCallback whose activity must be a
 * LoadingActivity. kind 0 leaves for the home screen and kind 1 plays a rewarded ad. Any other
 * kind resets the reward flag and asks the view model for suggestions again.
 */
package app.loading.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.loading.LoadingActivity;

import transport.AuthCallback;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AuthCallback holder;

    public HomeDialogClickListener(AuthCallback holder, int kind)
    {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind) {
            case 0:
                // The loading screen is finished right after HomeActivity starts, so back
                // navigation does not return to it.
                LoadingActivity activity = (LoadingActivity) holder.activity;
                activity.startActivity(
                        new Intent(activity, HomeActivity.class)
                                .addFlags(603979776)
                );
                activity.finish();
                return;
            case 1:
                activity = (LoadingActivity) holder.activity;
                activity.showRewardAd();
                return;
            default:
                // Resets rewardShown so that a later rewards-blocked result can open its dialog
                // again. It then resends the stored request with "dinner", "vegetarian" and "text"
                // standing in for a null meal type, diet and input type, and with true as the last
                // argument.
                activity = (LoadingActivity) holder.activity;
                activity.rewardShown = false;
                activity.viewModel.suggest(
                        activity.ingredients,
                        (activity.mealType != null) ? activity.mealType : "dinner",
                        (activity.diet != null) ? activity.diet : "vegetarian",
                        activity.budget,
                        activity.language,
                        (activity.inputType != null) ? activity.inputType : "text",
                        activity.dietFriendly,
                        true
                );

        }
    }
}
