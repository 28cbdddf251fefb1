// Stand-in for com.google.android.gms.ads.AdRequest under the name adrequest.AdRequestWrapper.
package adrequest;

import com.google.android.gms.ads.AdRequest;

public class AdRequestWrapper extends AdRequest {
    public AdRequestWrapper(AdRequestConfig builder) {
        super(builder);
    }
}
