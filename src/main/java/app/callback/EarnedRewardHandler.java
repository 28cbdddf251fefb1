// Rewarded ad watched on the Loading screen (kind 2): credits the points its dialog names (amount), then the
// request is retried (MultiCallback.onBalance/onError → RefreshRunnable).
package app.callback;

import android.app.Activity;

import app.ui.bridge.MultiCallback;
import com.calratix.ui.loading.LoadingActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import startup.StartupHelper;

/**
 * Handles a reward earned from a rewarded ad on the loading screen. It records an ad_reward
 * transaction through StartupHelper, taking the points from the screen's reward config and passing
 * a MultiCallback bound to that screen for the result.
 */
public final class EarnedRewardHandler implements OnUserEarnedRewardListener {
    public final int kind;
    public final Activity activity;
    public final Object ad;

    public EarnedRewardHandler(int kind, Activity activity, Object ad) {
        this.kind = kind;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // The activity must be a LoadingActivity, or this cast throws ClassCastException.
        LoadingActivity a = (LoadingActivity) activity;
        // At least one point is always credited: an amount of 0 or below becomes 1, while 25 stays
        // 25.
        int points = Math.max(1, a.rewardConfig.amount);
        // The current time in milliseconds is appended so that each reward gets its own
        // transaction id.
        StartupHelper.addTransaction(StartupHelper.getInstance(), "ad_reward", "ad_reward_" + System.currentTimeMillis(),
                points, null, new MultiCallback(a, 0));
    }
}
