// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd under the name app.ads.rewarded.RewardAd.
package app.ads.rewarded;

public abstract class RewardAd extends com.google.android.gms.ads.rewarded.RewardedAd {
    protected RewardAd(String adUnitId) {
        super(adUnitId);
    }
}
