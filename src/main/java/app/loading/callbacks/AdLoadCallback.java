/*
 * Receives the outcome of a rewarded-ad load for one of two screens, chosen by kind: 0 for
 * LoadingActivity and any other value for RewardsActivity. holder must be of the matching class or
 * the casts throw. A failure clears the screen's loading flag and its ad. A success stores the ad
 * and attaches a FullScreenAdCallback of the same screen kind, which reaches the activity back
 * through this object.
 */
package app.loading.callbacks;

import ads.AdLoadError;

import androidx.appcompat.app.AppCompatActivity;

import com.calratix.ui.loading.LoadingActivity;
import com.calratix.ui.rewards.RewardsActivity;

import rewarded.RewardAd;
import rewarded.RewardAdLoadCallback;

public final class AdLoadCallback extends RewardAdLoadCallback {
    public final int kind;
    public final AppCompatActivity holder;

    public AdLoadCallback(
            AppCompatActivity holder,
            int kind
    )
    {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (kind) {
            case 0:
                LoadingActivity rewardsActivity = (LoadingActivity) holder;
                rewardsActivity.isAdLoading = false;
                rewardsActivity.rewardedAd = null;
                return;
            default:
                RewardsActivity rewardsActivity2 = (RewardsActivity) holder;
                rewardsActivity2.isLoading = false;
                rewardsActivity2.rewardedAd = null;
        }

    }

    @Override
    public final void onAdLoaded(Object ad) {
        switch (kind) {
            // The ad is stored before the callback is attached because the callback is set through
            // the activity's rewardedAd field. This object is passed as holder so that
            // FullScreenAdCallback can reach the activity through it.
            case 0:
                RewardAd ad1 = (RewardAd) ad;
                LoadingActivity rewardsActivity = (LoadingActivity) holder;
                rewardsActivity.isAdLoading = false;
                rewardsActivity.rewardedAd = ad1;
                rewardsActivity.rewardedAd.setFullScreenContentCallback(
                        new FullScreenAdCallback(this, 0)
                );
                return;
            default:
                RewardAd ad2 = (RewardAd) ad;
                RewardsActivity rewardsActivity2 = (RewardsActivity) holder;
                rewardsActivity2.isLoading = false;
                rewardsActivity2.rewardedAd = ad2;
                rewardsActivity2.rewardedAd.setFullScreenContentCallback(
                        new FullScreenAdCallback(this, 1)
                );
                return;
        }
    }
}
