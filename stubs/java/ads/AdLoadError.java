// Stand-in for com.google.android.gms.ads.LoadAdError under the name ads.AdLoadError.
package ads;

public class AdLoadError extends com.google.android.gms.ads.LoadAdError {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
