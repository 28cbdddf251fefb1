// Stand-in for com.google.android.gms.ads.AdRequest under the name ads.AdLoadRequest.
package ads;

import com.google.android.gms.ads.AdRequest;

public class AdLoadRequest extends AdRequest {
    public AdLoadRequest(RequestBuilder builder) {
        super(builder);
    }
}
