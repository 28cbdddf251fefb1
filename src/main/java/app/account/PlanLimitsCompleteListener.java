/*
 * Builds the effective plan limits and starts the usage check once the planLimits config read
 * completes. The built-in BillingRepository.PLANS table is copied and overridden field by field
 * from the config's plans map. The merged map goes into a UsageLimiter along with the current
 * time, the subscription document and a reference under its receipts collection. PlanLimitsLoader
 * supplies uid, active, tag and callback, and the result reaches callback through
 * TaskCompletionHandler kind 27.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import transport.TaskCompletionHandler;
import u4.g_2;
import u4.h_2;

/**
 * @noinspection rawtypes
 */
public final class PlanLimitsCompleteListener implements OnCompleteListener {
    public final String uid;
    public final boolean active;
    public final String tag;

    public final ResultCallback callback;

    public PlanLimitsCompleteListener(String uid, boolean active, String tag, ResultCallback callback) {
        this.uid = uid;
        this.active = active;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        h_2 configSnap = null;
        // A failed read leaves configSnap null, so the built-in limits are used unchanged.
        if (task.isSuccessful()) {
            configSnap = (h_2) task.getResult();
        }

        // Built-in plan limits, overridden by any values found in the config document.
        HashMap merged = new HashMap(BillingRepository.PLANS);
        if (configSnap != null && configSnap.c()) {
            Object plansRaw = configSnap.d("plans");
            if (plansRaw instanceof Map) {
                Set<Map.Entry> entries = ((Map) plansRaw).entrySet();
                for (Map.Entry entry : entries) {
                    // Plan entries whose value is not a map are skipped; the key is then cast to
                    // String, which throws for a key of another type.
                    if (!(entry.getValue() instanceof Map)) {
                        continue;
                    }
                    Map limits = (Map) entry.getValue();
                    String planKey = (String) entry.getKey();
                    PlanLimits current = (PlanLimits) merged.get(planKey);
                    if (current == null) {
                        // A plan missing from the built-in table starts from daily 1, no monthly
                        // cap and trial 3 before the overrides apply.
                        current = new PlanLimits(1, null, 3);
                    }

                    Object dailyObj = limits.get("maxPerDay");
                    int dailyLimit = (int) current.dailyLimit;
                    if (dailyObj instanceof Number) {
                        // Any Number is accepted and narrowed with a plain int cast: 2.9 becomes
                        // 2, zero or negative values are kept as they are, and a value past int
                        // range wraps.
                        dailyLimit = (int) ((Number) dailyObj).longValue();
                    }

                    Integer monthlyLimit = current.monthlyLimit;
                    if (limits.containsKey("maxPerMonth")) {
                        Object monthObj = limits.get("maxPerMonth");
                        // Zero, negative, null or non-numeric values keep the current monthly cap;
                        // positive values are clamped, so 5000000000 becomes 2147483647 while 30
                        // stays 30.
                        if (monthObj != null && monthObj instanceof Number) {
                            long monthlyRaw = ((Number) monthObj).longValue();
                            if (monthlyRaw > 0) {
                                monthlyLimit = (int) Math.min(monthlyRaw, 2147483647L);
                            }
                        }
                    }

                    Object trialObj = limits.get("trialTotal");
                    int trialAllowance = (int) current.trialAllowance;
                    if (trialObj instanceof Number) {
                        // Narrowed the same way as maxPerDay, with no clamping.
                        trialAllowance = (int) ((Number) trialObj).longValue();
                    }

                    PlanLimits updated = new PlanLimits(dailyLimit, monthlyLimit, trialAllowance);
                    // Only the copied map changes; BillingRepository.PLANS itself is left as it
                    // was.
                    merged.put(planKey, updated);
                }
            }
        }

        // Taken once, so the UsageLimiter works from a single timestamp.
        long nowMsec = System.currentTimeMillis();
        FirebaseFirestore firestore = FirebaseFirestore.c();
        g_2 userBase = firestore.a("users").f(uid).c("billing").f("subscription");
        // A reference in the receipts collection under the same subscription document is passed
        // along with it.
        g_2 localDoc = userBase.c("receipts").e();
        UsageLimiter usageLimiter =
                new UsageLimiter(userBase, nowMsec, merged, active, tag, localDoc);
        firestore.e(usageLimiter).addOnCompleteListener(new TaskCompletionHandler(callback, 27));
    }
}
