// Stand-in for AdRequest.Builder under the name ads.RequestBuilder (the int argument is R8's kind).
package ads;

import com.google.android.gms.ads.AdRequest;

public class RequestBuilder extends AdRequest.Builder {
    public final int kind;

    /**
     * kind is only stored.
     */
    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
