// The app's failure logger (kind 2: referral document read).
package o5;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

public final class a_2 implements OnFailureListener {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("CalraTixReferral", "referral read failed", e);
    }
}
