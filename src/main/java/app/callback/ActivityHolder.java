// The app's merged holder: wallet-balance loader (kind 6 Rewards, kind 0 Home count), NoInternet binding, FCM notification params.
package app.callback;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Loads the signed-in user's wallet balance from users/{uid}/wallet/main and posts the outcome to
 * the main thread. Kind 6 passes code 1 on success and 9 on failure; any other kind passes 0 for
 * both. The second constructor also keeps a root view and a try-again button, with no activity and
 * kind -1.
 */
public class ActivityHolder implements Runnable {
    public final Object host;
    public final Object activity;
    public final int kind;
    public Object root;
    public Object btnTryAgain;
    public Object b;

    public ActivityHolder(Object activity, int kind) {
        // host and activity always refer to the same object.
        this.host = activity;
        this.activity = activity;
        this.kind = kind;
    }

    public ActivityHolder(View root, View tryAgainButton) {
        this(null, -1);
        this.root = root;
        this.btnTryAgain = tryAgainButton;
    }

    @Override
    public void run() {
        // Every outcome is posted through this main-looper handler and is never run inline.
        Handler main = new Handler(Looper.getMainLooper());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Without a signed-in user no read is made, and the failure path is taken at once.
        if (user == null) {
            main.post(new ActionRunnable(this, kind == 6 ? 9 : 0));
            return;
        }
        FirebaseFirestore.getInstance().document("users/" + user.getUid() + "/wallet/main").get()
                .addOnSuccessListener(snap -> {
                    // A null snapshot and a missing balance field both count as a balance of 0.
                    Long balance = snap == null ? null : ((DocumentSnapshot) snap).getLong("balance");
                    // For example, kind 6 with balance 120 posts DelayedRunnable(this, 120, 1),
                    // while kind 0 with no balance field posts DelayedRunnable(this, 0, 0).
                    main.post(new DelayedRunnable(this, balance == null ? 0L : balance, kind == 6 ? 1 : 0));
                })
                .addOnFailureListener(e -> main.post(new ActionRunnable(this, kind == 6 ? 9 : 0)));
    }

    public boolean f(String key) {
        return false;
    }

    public String w(String key) {
        return null;
    }

    public String v(Resources resources, String pkg, String key) {
        return null;
    }

    public Integer o(String key) {
        return null;
    }

    public Long u() {
        return null;
    }

    public long[] x() {
        return null;
    }

    public int[] q() {
        return null;
    }

    public Bundle C() {
        return new Bundle();
    }
}
