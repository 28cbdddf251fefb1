// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (AdMob, not served): always loads; show() calls shown, earned reward, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.tasks.TaskExecutors;

public abstract class RewardedAd {
    /** Amount and type of the reward every stand-in ad grants. */
    public static volatile int rewardAmount = 1;
    public static volatile String rewardType = "reward";

    public final String adUnitId;
    private FullScreenContentCallback callback;

    protected RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        rewarded.RewardAd ad = new rewarded.RewardAd(adUnitId);
        // Always succeeds on the main thread and never calls onAdFailedToLoad.
        TaskExecutors.MAIN_THREAD.execute(() -> loadCallback.onAdLoaded(ad));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback cb = callback;
        RewardItem item = new RewardItem() {
            @Override
            public int getAmount() {
                return rewardAmount;
            }

            @Override
            public String getType() {
                return rewardType;
            }
        };
        // Shown, impression, reward and dismissed all fire in one main-thread task; nothing is
        // displayed.
        TaskExecutors.MAIN_THREAD.execute(() -> {
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (listener != null) {
                listener.onUserEarnedReward(item);
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
