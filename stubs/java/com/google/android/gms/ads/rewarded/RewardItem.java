// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (AdMob, not served).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
