// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd under the name rewarded.RewardAd (the runtime ad class).
package rewarded;

public final class RewardAd extends rewardedads.RewardedAdLoader {
    public RewardAd(String adUnitId) {
        super(adUnitId);
    }
}
