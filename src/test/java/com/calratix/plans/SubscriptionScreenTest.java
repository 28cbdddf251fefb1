/*
 * Checks how the subscription screen renders plan cards, the live status of the user's plan and
 * the billing history. The static helpers doc() and inDays() build Firestore maps and timestamps
 * relative to now, and CancelPlanTest reuses them for its seeded plan. The first test seeds an
 * active monthly plan, a payment and a cancellation event before launch, then follows a history
 * row into its detail dialog and a clipboard copy. The second test launches with no plan and
 * rewrites the document while the screen is open, showing that the panel follows each change. It
 * then opens the screen as an anonymous user.
 */
package com.calratix.plans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J38: plan cards from config/planPricing, live status, history with its detail dialog, copy payment id. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionScreenTest {

    /**
     * Pairs the arguments as key, value, key, value. Keys must be strings and the count must be
     * even, or the cast or kv[i + 1] throws. A repeated key keeps its last value.
     */
    static Map<String, Object> doc(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static com.google.firebase.Timestamp inDays(double days) {
        // Fractional days are allowed: 10.5 days is 907200000 ms ahead. Negative values give past
        // times.
        return new com.google.firebase.Timestamp(new java.util.Date(System.currentTimeMillis() + (long) (days * 86400000L)));
    }

    @Test
    public void screenShowsPlansStatusHistoryAndCopiesPaymentId() throws Exception {
        Context ctx = AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("plan@example.org", "Pia");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // test data: an active plan document seeded directly, one payment and one cancellation event
        db.document("users/" + uid + "/billing/subscription").set(doc("planId", "monthly", "status", "active",
                "validUntil", inDays(10.5), "maxPerDay", 20L, "usedTodayCount", 3L));
        // The payment sits in a top-level transactions collection, tied to the user by uid rather
        // than stored under the user's document.
        db.collection("transactions").add(doc("uid", uid, "planId", "monthly", "createdAt", inDays(-20),
                "provider", "razorpay", "razorpay_payment_id", "pay_ABCDEFGHIJKLMNOP", "days", 30L, "status", "paid"));
        db.document("users/" + uid + "/billing/subscription").collection("events").add(doc("type", "plan_cancelled",
                "planId", "yearly", "uid", uid, "createdAt", inDays(-1)));
        // Idle so all three writes are stored before the screen's first read.
        AppTestSupport.idle();

        SubscriptionActivity act = AppTestSupport.launch(SubscriptionActivity.class, new Intent(ctx, SubscriptionActivity.class));
        assertEquals("Yearly", act.binding.yearlyTitleText.getText().toString());
        assertEquals("Choose 6 months", act.binding.semiannualButton.getText().toString());
        assertEquals(View.VISIBLE, act.binding.activePlanPanel.getVisibility());
        assertEquals(View.VISIBLE, act.binding.monthlyActivePill.getVisibility());
        // The current plan's card shows its active pill instead of its buy button.
        assertEquals(View.GONE, act.binding.monthlyButton.getVisibility());
        // validUntil is 10.5 days away and the text is formatted with 10, so the partial day is
        // dropped.
        assertEquals(act.getString(2131952276, 10), act.binding.daysLeftText.getText().toString());
        assertEquals(act.getString(2131952295, 3, 20), act.binding.usageText.getText().toString());
        // 3 used of 20 per day gives 15 percent.
        assertEquals(15, act.binding.usageProgress.getProgress());

        // history: newest first, the cancellation then the payment
        assertEquals(2, act.binding.recyclerView.getChildCount());
        // Index 1 is the payment, because the one-day-old cancellation sorts ahead of the
        // twenty-day-old payment.
        View paymentRow = act.binding.recyclerView.getChildAt(1);
        assertEquals("PAID", ((TextView) paymentRow.findViewById(2131362714)).getText().toString());
        // The row shows a shortened payment id; the full id appears only in the detail dialog.
        assertTrue(((TextView) paymentRow.findViewById(2131362712)).getText().toString().contains("pay_ABCDEF…"));

        paymentRow.performClick();
        AppTestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("pay_ABCDEFGHIJKLMNOP", ((TextView) dialog.findViewById(2131362618)).getText().toString());
        // This dialog button copies the full id to the clipboard and shows a toast.
        dialog.findViewById(2131361922).performClick();
        AppTestSupport.idle();
        ClipboardManager clip = ctx.getSystemService(ClipboardManager.class);
        assertEquals("pay_ABCDEFGHIJKLMNOP", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(act.getString(2131952312), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusFollowsTheDocumentAndGuestsAreAskedToSignIn() throws Exception {
        Context ctx = AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("live@example.org", "Lee");
        SubscriptionActivity act = AppTestSupport.launch(SubscriptionActivity.class, new Intent(ctx, SubscriptionActivity.class));
        // With no document, the panel is hidden and the status label shows its no-plan text.
        assertEquals(View.GONE, act.binding.activePlanPanel.getVisibility());
        assertEquals(act.getString(2131952285), act.binding.statusLabel.getText().toString());

        com.google.firebase.firestore.DocumentReference sub = FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription");
        // Plan id Semiannual with a capital S still hides the semiannual buy button. Half a day
        // left gives a different days-left text. With no usage fields, the usage text is formatted
        // with 0 and 1.
        sub.set(doc("planId", "Semiannual", "status", "active", "validUntil", inDays(0.5)));
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, act.binding.activePlanPanel.getVisibility());
        assertEquals(act.getString(2131952277), act.binding.daysLeftText.getText().toString());
        assertEquals(act.getString(2131952295, 0, 1), act.binding.usageText.getText().toString());
        assertEquals(View.GONE, act.binding.semiannualButton.getVisibility());
        // Status Active with a capital A does not count as active: the panel hides and the buy
        // button returns, while the lowercase plan id is unchanged.
        sub.set(doc("planId", "semiannual", "status", "Active", "validUntil", inDays(5)));
        AppTestSupport.idle();
        assertEquals(View.GONE, act.binding.activePlanPanel.getVisibility());
        assertEquals(View.VISIBLE, act.binding.semiannualButton.getVisibility());

        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        // An anonymous session counts as a guest: the screen leaves binding null and shows a
        // sign-in dialog instead.
        com.google.firebase.auth.FirebaseAuth.getInstance().signInAnonymously();
        AppTestSupport.idle();
        SubscriptionActivity guest = AppTestSupport.launch(SubscriptionActivity.class, new Intent(ctx, SubscriptionActivity.class));
        assertNull(guest.binding);
        assertEquals(ctx.getString(2131951721), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
