/*
 * Seeds a free-trial usage record once a snapshot read finishes. onSuccess takes a trial total
 * from the snapshot's nested "plans" map when it is valid, and onFailure uses the fixed default
 * instead. Both callbacks build the same field map and pass it to database.g with u4.B_2.c. Each
 * then attaches a TaskCompletionRunner that holds onDone, created with 0 after a success and 3
 * after a failure.
 */
package app.account;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the free-trial usage fields to a document. The trial total comes from
 * {@code plans.free_trial} (or {@code plans.free}) of the received snapshot when it is valid.
 */
public final class TrialPlanSeeder implements OnSuccessListener<u4.h_2>, OnFailureListener {

    public final u4.g_2 database;
    public final i4.q_2 premiumChecker;
    public final Runnable onDone;

    public TrialPlanSeeder(i4.q_2 premiumChecker, u4.g_2 database, Runnable onDone) {
        this.premiumChecker = premiumChecker;
        this.database = database;
        this.onDone = onDone;
    }

    @Override
    public void onSuccess(u4.h_2 userSnap) {
        // Default total, kept when userSnap is null, when c() returns false, or when the nested
        // value is missing, not numeric or out of range.
        int trialTotal = 5;
        if (userSnap != null && userSnap.c()) {
            Object plansObj = userSnap.d("plans");
            if (plansObj instanceof java.util.Map) {
                java.util.Map<?, ?> plans = (java.util.Map<?, ?>) plansObj;
                Object ftObj = plans.get("free_trial");
                // The "free" entry is read only when "free_trial" is absent or null; a non-map
                // "free_trial" is not replaced by "free".
                if (ftObj == null) {
                    ftObj = plans.get("free");
                }
                if (ftObj instanceof java.util.Map) {
                    Object tt = ((java.util.Map<?, ?>) ftObj).get("trialTotal");
                    if (tt instanceof Number) {
                        int n = ((Number) tt).intValue();
                        // Only 1 to 999 is accepted, so 0 or 1000 keep 5. intValue truncates, so
                        // 7.9 becomes 7.
                        if (n > 0 && n <= 999) {
                            trialTotal = n;
                        }
                    }
                }
            }
        }
        Map<String, Object> free = new HashMap<>();
        free.put("planId", "free_trial");
        // When g() is true the count is 1. Otherwise the value is at least 5: a plan total of 3
        // still gives 5, while 20 gives 20.
        free.put("trialRemaining", premiumChecker.g() ? 1 : Math.max(5, trialTotal));
        free.put("usedTodayCount", 0);
        free.put("lastLocalDate", "");
        free.put("usedThisMonth", 0);
        free.put("monthKey", "");
        // The same object goes into both updatedAt and createdAt.
        u4.n_2 serverTimestamp = u4.o_2.a;
        free.put("updatedAt", serverTimestamp);
        free.put("createdAt", serverTimestamp);
        database.g(free, u4.B_2.c)
                .addOnCompleteListener(new TaskCompletionRunner(0, onDone));
    }

    @Override
    public void onFailure(Exception e) {
        Map<String, Object> free = new HashMap<>();
        free.put("planId", "free_trial");
        // No snapshot is available on this path, so the count is 5 unless g() is true.
        free.put("trialRemaining", premiumChecker.g() ? 1 : 5);
        free.put("usedTodayCount", 0);
        free.put("lastLocalDate", "");
        free.put("usedThisMonth", 0);
        free.put("monthKey", "");
        u4.n_2 serverTimestamp = u4.o_2.a;
        free.put("updatedAt", serverTimestamp);
        free.put("createdAt", serverTimestamp);
        database.g(free, u4.B_2.c)
                .addOnCompleteListener(new TaskCompletionRunner(3, onDone));
    }
}
