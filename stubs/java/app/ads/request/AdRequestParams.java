// Stand-in for AdRequest.Builder under the name app.ads.request.AdRequestParams (the int argument is R8's kind).
package app.ads.request;

import com.google.android.gms.ads.AdRequest;

public class AdRequestParams extends AdRequest.Builder {
    public final int kind;

    public AdRequestParams(int kind) {
        this.kind = kind;
    }
}
