/*
 * Handles the buttons of the rewards dialogs built by LoadingDialogRunnable. Kinds 0 and 2 are the
 * cancel buttons and send the view model's current result to the results screen. Kind 1 confirms
 * by resubmitting the suggestion request. Any other kind, used for the watch-ad button as kind 3,
 * plays a rewarded ad. All kinds act through the one LoadingActivity passed in.
 */
package app.loading.callbacks;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import com.calratix.ui.loading.LoadingActivity;
import com.calratix.viewmodel.ResultState;

import startup.StartupHelper;
import com.calratix.R;

public final class LoadingDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LoadingActivity activity;

    public LoadingDialogClickListener(LoadingActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind) {
            case 0:
                LoadingActivity activity = this.activity;
                // LiveData.NOT_SET marks a value that has not been set yet
                Object value = activity.viewModel.uiState.mData;
                // An unset value becomes null here and is replaced by an error result built from
                // the generic error string. The result is stored in pendingResult before
                // goToResults is called.
                ResultState cached = (ResultState) (value != LiveData.NOT_SET ? value : null);

                if (cached == null) {
                    cached = ResultState.error(this.activity.getString(R.string.error_generic));
                }

                StartupHelper.pendingResult = cached;
                this.activity.goToResults();
                return;
            case 1:
                activity = this.activity;
                // Clearing rewardShown lets a later rewards-blocked result open its dialog again.
                // The request is resent with true as its last argument and with the same null
                // defaults as the other resubmitting listeners.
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

                return;
            case 2:
                activity = this.activity;
                value = activity.viewModel.uiState.mData;
                cached = (ResultState) (value != LiveData.NOT_SET ? value : null);

                // Same steps as kind 0; the cancel button of the reward offer dialog lands here.
                if (cached == null) {
                    cached = ResultState.error(this.activity.getString(R.string.error_generic));
                }

                StartupHelper.pendingResult = cached;
                this.activity.goToResults();
                return;
            default:
                this.activity.showRewardAd();
                return;
        }
    }
}
