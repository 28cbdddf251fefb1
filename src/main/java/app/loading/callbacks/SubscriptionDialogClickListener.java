/*
 * Handles the buttons of a dialog owned by a LoadingResultRunnable whose activity must be a
 * LoadingActivity. kind 0 opens the subscription screen and kind 1 plays a rewarded ad. Any other
 * kind resets the reward flag and resubmits the suggestion request.
 */
package app.loading.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calratix.ui.loading.LoadingActivity;
import com.calratix.ui.subscription.SubscriptionActivity;

import runnables.LoadingResultRunnable;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LoadingResultRunnable holder;

    public SubscriptionDialogClickListener(LoadingResultRunnable holder, int kind)
    {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind) {
            case 0:
                // The loading screen is not finished here, so leaving the subscription screen
                // returns to it.
                Context context = (LoadingActivity) holder.activity;
                context.startActivity(new Intent(context, SubscriptionActivity.class));
                return;
            case 1:
                LoadingActivity activity2 = (LoadingActivity) holder.activity;
                activity2.showRewardAd();
                return;
            default:
                activity2 = (LoadingActivity) holder.activity;
                // Clearing rewardShown re-enables the rewards-blocked dialog. As in the other
                // resubmitting listeners, true is passed as the last argument and null fields fall
                // back to "dinner", "vegetarian" and "text".
                activity2.rewardShown = false;
                activity2.viewModel.suggest(
                        activity2.ingredients,
                        (activity2.mealType != null) ? activity2.mealType : "dinner",
                        (activity2.diet != null) ? activity2.diet : "vegetarian",
                        activity2.budget,
                        activity2.language,
                        (activity2.inputType != null) ? activity2.inputType : "text",
                        activity2.dietFriendly,
                        true
                );

        }

    }
}
