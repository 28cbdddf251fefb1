// The app's trial seeding under the name MultiSuccessHandler writes: hands on to TrialPlanSeeder (same constructor, same listener roles).
package app.account;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts untyped task results to TrialPlanSeeder. The constructor builds the seeder once, and
 * every success or failure is then forwarded to it as it arrives.
 */
public final class PlanLimitsHandler implements OnSuccessListener, OnFailureListener {
    public final TrialPlanSeeder seeder;

    public PlanLimitsHandler(Object user, Object userDoc, Runnable onDone) {
        // The casts run at construction, so user or userDoc of the wrong type throw
        // ClassCastException here rather than in a later callback.
        this.seeder = new TrialPlanSeeder((i4.q_2) user, (u4.g_2) userDoc, onDone);
    }

    @Override
    public void onSuccess(Object snapshot) {
        seeder.onSuccess((u4.h_2) snapshot);
    }

    @Override
    public void onFailure(Exception e) {
        seeder.onFailure(e);
    }
}
