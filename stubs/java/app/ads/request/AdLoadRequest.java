// Stand-in for com.google.android.gms.ads.AdRequest under the name app.ads.request.AdLoadRequest.
package app.ads.request;

import com.google.android.gms.ads.AdRequest;

public class AdLoadRequest extends AdRequest {
    public AdLoadRequest(AdRequestParams builder) {
        super(builder);
    }
}
