// Stand-in for AdRequest.Builder under the name adrequest.AdRequestConfig (the int argument is R8's kind).
package adrequest;

import com.google.android.gms.ads.AdRequest;

public class AdRequestConfig extends AdRequest.Builder {
    public final int kind;

    /**
     * kind is only stored.
     */
    public AdRequestConfig(int kind) {
        this.kind = kind;
    }
}
