// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd under the name rewardedads.RewardedAdLoader.
package rewardedads;

public abstract class RewardedAdLoader extends app.ads.rewarded.RewardAd {
    protected RewardedAdLoader(String adUnitId) {
        super(adUnitId);
    }
}
