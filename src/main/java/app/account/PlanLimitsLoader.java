/*
 * Handles the result of an admin check and, unless it bypasses limits, starts the planLimits
 * config read that PlanLimitsCompleteListener turns into a usage check. A present admin snapshot
 * short-circuits with an "admin_bypass_" token. A missing snapshot and a failed read both fall
 * through to the normal path.
 */
package app.account;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import i4.q_2;
import j4.d_2;
import u4.h_2;

public final class PlanLimitsLoader implements OnSuccessListener, OnFailureListener {
    public final ResultCallback callback;
    public final q_2 auth;
    public final String userId;

    public PlanLimitsLoader(q_2 auth, String userId, ResultCallback callback) {
        this.auth = auth;
        this.userId = userId;
        this.callback = callback;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public PlanLimitsLoader(ResultCallback callback, q_2 auth, String userId) {
        this.callback = callback;
        this.auth = auth;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object snapshot) {
        h_2 adminConfig = (h_2) snapshot;
        ResultCallback callback = this.callback;
        if (adminConfig != null && adminConfig.c()) {
            // The token ends with the current time in milliseconds, so repeated calls yield
            // different strings.
            callback.onSuccess("admin_bypass_" + System.currentTimeMillis() );
            return;
        }
        // auth must be a d_2 instance here, or the cast throws ClassCastException.
        String uid = ((d_2) auth).b.a;
        boolean isGuest = auth.g();
        FirebaseFirestore firestore = FirebaseFirestore.c();
        PlanLimitsCompleteListener complete =
                new PlanLimitsCompleteListener(uid, isGuest, userId, callback);
        firestore.b("config/planLimits").f().addOnCompleteListener(complete);
    }

    @Override
    public void onFailure(Exception e) {
        // A failed admin read is treated like a non-admin result, so the config read starts either
        // way.
        String uid = ((d_2) auth).b.a;
        boolean isGuest = auth.g();
        FirebaseFirestore firestore = FirebaseFirestore.c();
        PlanLimitsCompleteListener complete =
                new PlanLimitsCompleteListener(uid, isGuest, userId, callback);
        firestore.b("config/planLimits").f().addOnCompleteListener(complete);
    }
}
