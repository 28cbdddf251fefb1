// Clears the pending referrer stored from a referral link (the name StartupStepHandler calls; see CommonUtils).
package prefs;

import android.content.Context;
import app.common.CommonUtils;

public final class ReferralPrefs {
    /**
     * Only forwards the context to CommonUtils.Companion.clearPendingReferrer; what gets cleared
     * is decided there.
     */
    public static void clear(Context context) {
        CommonUtils.Companion.clearPendingReferrer(context);
    }
}
