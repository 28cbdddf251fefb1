// Stand-in for com.google.android.gms.ads.MobileAds (AdMob, not served): initialization is recorded only.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile boolean initialized;

    private MobileAds() {
    }

    public static void a(Context context) {
        initialize(context);
    }

    /**
     * Only sets the flag, whereas AdMob's initialize starts the SDK.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
