// Stand-in for com.google.android.gms.ads.AdView under the name ads.BannerView.
package ads;

import android.content.Context;
import com.google.android.gms.ads.AdView;

public class BannerView extends AdView {
    public BannerView(Context context) {
        super(context);
    }
}
