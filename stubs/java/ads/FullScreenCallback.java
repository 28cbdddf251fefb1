// Stand-in for FullScreenContentCallback under the name ads.FullScreenCallback (onAdShown / onAdDismissed).
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class FullScreenCallback extends FullScreenContentCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    /**
     * Relays to onAdShown, a hook FullScreenContentCallback lacks.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        onAdShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        onAdDismissed();
    }
}
