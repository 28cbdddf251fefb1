// Clears the pending referrer stored from a referral link.
package prefs;

import android.content.Context;

public final class ReferralPrefs {
    public static void clear(Context context) {
        context.getSharedPreferences("referral", Context.MODE_PRIVATE).edit().remove("pendingReferrerUid").apply();
    }
}
