/*
 * Runs as the body of a Firestore transaction. It reads the user document, resolves the effective
 * plan, then checks the daily, monthly and trial limits in that order. The first limit that is hit
 * returns a failing ConsumeResult with a code and message and writes nothing. Otherwise it merges
 * the incremented counters into the user document, writes a new history document, and returns
 * success with the history path. Firestore may rerun the function on contention, so the read comes
 * before both writes and the function keeps no state between runs.
 */
package app.account;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.Transaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the user's daily, monthly and trial limits inside a transaction and, when a use is
 * allowed, counts it on the user document and writes a history entry.
 */
public final class UsageLimiter implements Transaction.Function<Object> {
    public final DocumentReference userRef;
    /**
     * nowMillis is compared against the subscription's validUntil to decide whether a paid plan is
     * still active.
     */
    public final long nowMillis;
    public final HashMap plans;
    public final boolean adminBypass;
    /**
     * The first seven characters of localDate become the month key; a shorter value gives an empty
     * month key.
     */
    public final String localDate;
    /**
     * historyRef is written without merge, and its path goes into the success result.
     */
    public final DocumentReference historyRef;

    public UsageLimiter(DocumentReference userRef, long nowMillis, HashMap plans, boolean adminBypass, String localDate, DocumentReference historyRef) {
        this.userRef = userRef;
        this.nowMillis = nowMillis;
        this.plans = plans;
        this.adminBypass = adminBypass;
        this.localDate = localDate;
        this.historyRef = historyRef;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        String planIdObj;
        DocumentReference documentRef = this.userRef;
        Object obj = "";
        Map map = null;
        // The single read happens before any write. A missing document is treated as a free user
        // with no stored counters.
        DocumentSnapshot snapshot = transaction.get(documentRef);
        if (snapshot.exists()) {
            map = snapshot.getData();
        }
        Map dataMap = map;
        String rawPlanId = "free";
        // A blank or missing planId defaults to free.
        if (snapshot.exists() && (planIdObj = snapshot.getString("planId")) != null && !planIdObj.trim().isEmpty()) {
            rawPlanId = planIdObj.trim();
        }
        String normalizedStatus = snapshot.exists() ? snapshot.getString("status") : null;
        if (normalizedStatus == null) {
            normalizedStatus = "";
        }
        String resolvedPlanId = rawPlanId;
        // A paid plan counts only while status is exactly "active" and validUntil is not earlier
        // than nowMillis. For example, a monthly plan whose validUntil has passed resolves to
        // free.
        if (!"free".equals(resolvedPlanId) && !"free_trial".equals(resolvedPlanId)) {
            Timestamp validUntil = snapshot.exists() ? snapshot.getTimestamp("validUntil") : null;
            boolean activePaid = "active".equals(normalizedStatus) && validUntil != null && validUntil.toDate().getTime() >= this.nowMillis;
            if (!activePaid) {
                resolvedPlanId = "free";
            }
        }
        HashMap hashMap = this.plans;
        PlanLimits planLimits = (PlanLimits) hashMap.get(resolvedPlanId);
        String effectivePlanId = resolvedPlanId;
        // An unknown plan id falls back to the free entry, and failing that to a hard-coded
        // one-per-day plan with a trial allowance of five.
        PlanLimits plan = planLimits == null ? (PlanLimits) hashMap.get("free") : planLimits;
        if (plan == null) {
            plan = new PlanLimits(1, null, 5);
        }
        // Admin bypass uses a plan with one use per day and a trial of one, and records the plan
        // id as free. If the resolved plan was different, the update below also marks the status
        // expired.
        if (this.adminBypass) {
            plan = new PlanLimits(1, null, 1);
            effectivePlanId = "free";
        }
        long usedToday = BillingRepository.readLong(dataMap, 0L, "usedTodayCount");
        Object stored = dataMap == null ? "" : dataMap.get("lastLocalDate");
        String lastDay = stored != null ? String.valueOf(stored) : "";
        String today = this.localDate;
        // A stored count from a different localDate is ignored. A count of 1 left from an earlier
        // day therefore still allows one use now.
        if (!today.equals(lastDay)) {
            usedToday = 0;
        }
        if (usedToday < plan.dailyLimit) {
            String monthKey = today.length() < 7 ? "" : today.substring(0, 7);
            long usedMonth = BillingRepository.readLong(dataMap, 0L, "usedThisMonth");
            Object storedMonth = dataMap == null ? "" : dataMap.get("monthKey");
            String prevMonthKey = storedMonth != null ? String.valueOf(storedMonth) : "";
            Integer monthlyLimit = plan.monthlyLimit;
            String resultMonthKey = monthKey;
            String resolvedMonthKey = prevMonthKey;
            // Only limited plans track the month. A new month key resets the count before the
            // comparison.
            if (monthlyLimit != null) {
                if (!resultMonthKey.equals(resolvedMonthKey)) {
                    usedMonth = 0;
                    resolvedMonthKey = resultMonthKey;
                }
                if (usedMonth >= monthlyLimit.intValue()) {
                    return new ConsumeResult(false, null, "MONTHLY_LIMIT", "Monthly generation limit reached. Upgrade your plan.");
                }
            }
            // Trial counting applies only to the free and free_trial effective plans. A stored
            // trialRemaining wins over the plan's allowance. Example: on the free plan with no
            // stored value, remaining is 5 and this use stores 4; a stored 0 returns
            // TRIAL_EXHAUSTED.
            boolean useTrial = "free".equals(effectivePlanId) || "free_trial".equals(effectivePlanId);
            long remaining = plan.trialAllowance;
            long rawRemaining = BillingRepository.readLong(dataMap, remaining, "trialRemaining");
            Long nextTrialRemaining = null;
            if (useTrial) {
                if (dataMap != null && dataMap.containsKey("trialRemaining")) {
                    remaining = rawRemaining;
                } else if (this.adminBypass) {
                    remaining = 1;
                }
                if (remaining <= 0) {
                    return new ConsumeResult(false, null, "TRIAL_EXHAUSTED", "Free plan limit reached. Upgrade to continue.");
                }
                nextTrialRemaining = Long.valueOf(remaining - 1);
            }
            long nextDaily = usedToday + 1;
            if (monthlyLimit != null) {
                usedMonth++;
            }
            HashMap update = new HashMap();
            update.put("planId", effectivePlanId);
            // The status is written as expired whenever the effective plan differs from the
            // resolved one.
            if (!effectivePlanId.equals(resolvedPlanId)) {
                update.put("status", "expired");
            }
            update.put("lastLocalDate", today);
            update.put("usedTodayCount", nextDaily);
            update.put("updatedAt", FieldValue.serverTimestamp());
            if (nextTrialRemaining != null) {
                update.put("trialRemaining", nextTrialRemaining);
            }
            // Month fields are written only when a monthly limit applies, so unlimited plans leave
            // them untouched.
            if (monthlyLimit != null) {
                update.put("monthKey", resolvedMonthKey);
                update.put("usedThisMonth", usedMonth);
            }
            HashMap historyData = new HashMap();
            historyData.put("localDate", today);
            historyData.put("planId", effectivePlanId);
            historyData.put("trialConsumed", Boolean.valueOf(useTrial));
            historyData.put("dayIncr", 1L);
            // monthIncr is 0 and monthKey stays an empty string when no monthly limit applies.
            historyData.put("monthIncr", monthlyLimit != null ? 1L : 0L);
            if (monthlyLimit != null) {
                obj = resolvedMonthKey;
            }
            historyData.put("monthKey", obj);
            historyData.put("createdAt", FieldValue.serverTimestamp());
            historyData.put("refunded", Boolean.FALSE);
            // The merge keeps the user's other fields, while the history write replaces whatever
            // is stored at historyRef.
            transaction.set(this.userRef, update, SetOptions.merge());
            transaction.set(this.historyRef, historyData);
            return new ConsumeResult(true, this.historyRef.getPath(), null, null);
        }
        // Reached only when usedToday has already reached the plan's daily limit.
        return new ConsumeResult(false, null, "DAILY_LIMIT", "Daily recipe limit reached for your plan.");
    }
}
