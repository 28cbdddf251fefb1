// Stand-in for RewardedAdLoadCallback under the name rewarded.RewardAdLoadCallback (onAdLoaded(Object), onAdFailedToLoad(AdLoadError)).
package rewarded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public abstract class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(ads.AdLoadError error) {
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        onAdLoaded((Object) ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only code and message reach a newly built error; domain and cause are dropped.
        onAdFailedToLoad(error instanceof ads.AdLoadError ? (ads.AdLoadError) error
                : new ads.AdLoadError(error.getCode(), error.getMessage()));
    }
}
