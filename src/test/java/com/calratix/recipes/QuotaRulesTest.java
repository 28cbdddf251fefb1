/*
 * Tests the quota check that gates a recipe request, called directly through
 * BillingRepository.verifyAdmin with a local date string. The check helper folds the callback's
 * three outcomes into one string, so assertions can tell a grant with its receipt from a denial
 * code or an error. The main test seeds subscription, plan-limit and admin documents in the test
 * Firestore and expects trial, daily and monthly limits, receipts and refunds to follow them in
 * order.
 */
package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.account.BillingRepository;
import app.account.ResultCallback;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The quota rules the recipe request rests on: BillingRepository.verifyAdmin → plan limits → UsageLimiter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuotaRulesTest {

    /** "ok:<receipt>", "denied:<code>" or "error:<message>". */
    static String check(Context ctx, String localDate) throws InterruptedException {
        // A one-element array lets the anonymous callback store its outcome where the enclosing
        // method can read it.
        String[] out = new String[1];
        BillingRepository.verifyAdmin(ctx, localDate, new ResultCallback() {
            public void onSuccess(String receipt) { out[0] = "ok:" + receipt; }
            public void onError(String message) { out[0] = "error:" + message; }
            public void onResult(String code, String message) { out[0] = "denied:" + code; }
        });
        // Waits through RecipeSteps.await until a callback has set the outcome, since verifyAdmin
        // may answer after returning.
        return RecipeSteps.await(() -> out[0]);
    }

    @Test
    public void failuresAreErrorsNotGrants() throws Exception {
        Context ctx = AppTestSupport.freshStart();
        FirebaseAuth.getInstance().signOut();
        // With no user signed in, the check must report the not-signed-in message as an error, not
        // a denial.
        assertEquals("error:" + ctx.getString(R.string.messages_not_signed_in), check(ctx, "2026-03-10"));
        AppTestSupport.signedInUser("cook@example.com", "Cook");
        // A date not written as year, two-digit month and two-digit day is rejected as an error
        // too.
        assertEquals("error:Invalid date", check(ctx, "2026-3"));
    }

    @Test
    public void trialDailyMonthlyLimitsAndReceipts() throws Exception {
        Context ctx = AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        String sub = "users/" + uid + "/billing/subscription";

        // A new user: one use a day from a trial of 5, each use with its receipt document.
        String first = check(ctx, "2026-03-10");
        assertTrue(first, first.startsWith("ok:"));
        // The text after the "ok:" prefix, three characters, is the receipt id, and a document
        // with that id must exist under the subscription's receipts.
        assertNotNull(RecipeSteps.doc(sub + "/receipts/" + first.substring(3)));
        // A second use on the same day is denied with DAILY_LIMIT; the next day is granted,
        // leaving 3 of the trial's 5.
        assertEquals("denied:DAILY_LIMIT", check(ctx, "2026-03-10"));
        assertTrue(check(ctx, "2026-03-11").startsWith("ok:"));
        assertEquals(3L, ((Number) RecipeSteps.doc(sub).get("trialRemaining")).longValue());

        // The refund addresses the receipt: the use and the trial come back, once.
        BillingRepository.recordReceipt(first.substring(3));
        AppTestSupport.idle();
        BillingRepository.recordReceipt(first.substring(3));
        AppTestSupport.idle();
        assertEquals(Boolean.TRUE, RecipeSteps.doc(sub + "/receipts/" + first.substring(3)).get("refunded"));
        assertEquals(4L, ((Number) RecipeSteps.doc(sub).get("trialRemaining")).longValue());

        // Trial used up.
        FirebaseFirestore.seedFromJsonText("{\"" + sub + "\": {\"planId\": \"free_trial\", \"trialRemaining\": 0}}");
        // With trialRemaining 0 on the trial plan, the check is denied with TRIAL_EXHAUSTED.
        assertEquals("denied:TRIAL_EXHAUSTED", check(ctx, "2026-03-12"));
        // A paid plan that has lapsed counts as free.
        FirebaseFirestore.seedFromJsonText("{\"" + sub + "\": {\"planId\": \"monthly\", \"status\": \"active\", \"validUntil\": null, \"trialRemaining\": 0}}");
        // An active monthly plan with a null validUntil is treated as free, and with no trial left
        // it is denied the same way.
        assertEquals("denied:TRIAL_EXHAUSTED", check(ctx, "2026-03-12"));
        // A monthly limit from config/planLimits.
        FirebaseFirestore.seedFromJsonText("{\"config/planLimits\": {\"plans\": {\"free\": {\"maxPerDay\": 1, \"maxPerMonth\": 2, \"trialTotal\": 5}}},"
                + "\"" + sub + "\": {\"planId\": \"free\", \"trialRemaining\": 3, \"usedThisMonth\": 2, \"monthKey\": \"2026-03\"}}");
        // usedThisMonth 2 already reaches maxPerMonth 2 for the stored monthKey, so the request is
        // denied; a date in the next month starts a new count and is granted.
        assertEquals("denied:MONTHLY_LIMIT", check(ctx, "2026-03-13"));
        assertTrue(check(ctx, "2026-04-01").startsWith("ok:"));

        // An admin is never counted.
        FirebaseFirestore.seedFromJsonText("{\"admins/" + uid + "\": {\"since\": 1}}");
        // Once an admins document exists for the uid, the grant carries a receipt prefixed
        // admin_bypass_ instead of a counted use.
        assertTrue(check(ctx, "2026-04-01").startsWith("ok:admin_bypass_"));
    }

    @Test
    public void aGuestGetsOneTrialUse() throws Exception {
        Context ctx = AppTestSupport.freshStart();
        FirebaseAuth.getInstance().signInAnonymously();
        AppTestSupport.idle();
        // A guest is granted the first day's use, and the next day is denied with TRIAL_EXHAUSTED,
        // so guests get one trial use in all.
        assertTrue(check(ctx, "2026-03-10").startsWith("ok:"));
        assertEquals("denied:TRIAL_EXHAUSTED", check(ctx, "2026-03-11"));
    }
}
