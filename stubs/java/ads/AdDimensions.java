// Stand-in for com.google.android.gms.ads.AdSize under the name ads.AdDimensions (banner = AdSize.BANNER).
package ads;

import com.google.android.gms.ads.AdSize;

public final class AdDimensions {
    public static final AdSize banner = AdSize.BANNER;

    private AdDimensions() {
    }
}
