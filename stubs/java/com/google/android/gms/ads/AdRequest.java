// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (AdMob, not served).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    public AdRequest(Builder builder) {
    }
}
