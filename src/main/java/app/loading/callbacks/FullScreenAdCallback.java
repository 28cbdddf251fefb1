/*
 * Reacts to a rewarded ad being shown or dismissed by dropping the screen's current ad and asking
 * that screen to load another. Both events run the same steps. holder must be an AdLoadCallback
 * whose own holder matches kind: 0 for LoadingActivity, otherwise RewardsActivity.
 */
package app.loading.callbacks;

import ads.FullScreenCallback;

import com.calratix.ui.loading.LoadingActivity;
import com.calratix.ui.rewards.RewardsActivity;

import rewarded.RewardAdLoadCallback;

public final class FullScreenAdCallback extends FullScreenCallback {
    public final int kind;
    public final RewardAdLoadCallback holder;

    public FullScreenAdCallback(
            RewardAdLoadCallback holder,
            int kind
    )
    {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onAdDismissed() {
        // The field is cleared before loadRewardAd is called, so the used ad is no longer held by
        // the screen.
        switch (kind) {
            case 0:
                LoadingActivity rewardsActivity = (LoadingActivity)
                    ((AdLoadCallback) holder).holder;
                rewardsActivity.rewardedAd = null;
                rewardsActivity.loadRewardAd();
                return;
            default:
                RewardsActivity rewardsActivity2 =
                        (RewardsActivity) ((AdLoadCallback) holder).holder;

                rewardsActivity2.rewardedAd = null;
                rewardsActivity2.loadRewardAd();
                return;
        }
    }

    @Override
    public final void onAdShown() {
        // Runs the same reset as onAdDismissed, so when both events fire for one ad, loadRewardAd
        // is called twice.
        switch (kind) {
            case 0:
                LoadingActivity rewardsActivity = (LoadingActivity)
                    ((AdLoadCallback) holder).holder;
                rewardsActivity.rewardedAd = null;
                rewardsActivity.loadRewardAd();
                return;
            default:
                RewardsActivity rewardsActivity2 =
                        (RewardsActivity) ((AdLoadCallback) holder).holder;

                rewardsActivity2.rewardedAd = null;
                rewardsActivity2.loadRewardAd();
                return;
        }

    }
}
