// The app's failure logger (kind 2: referral document read).
package app.dispatch;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed read as a warning under a fixed tag and message, with the exception attached so
 * its stack trace is kept. Nothing else happens on failure.
 */
public final class ReferralReadFailureLogger implements OnFailureListener {
    public final int kind;

    public ReferralReadFailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("CalraTixReferral", "referral read failed", e);
    }
}
