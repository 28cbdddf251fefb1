/*
 * Drives the subscription screen through a plan purchase against the local server. open() starts
 * the app fresh with a signed-in user and launches SubscriptionActivity. Each test then clicks a
 * plan or calls the order path directly, and waitFor() polls until enough toasts appear. The tests
 * then check the checkout options and the stored subscription document. One test follows a yearly
 * purchase whose checkout ends unpaid. The other covers a rejected order and a payment reported
 * through act.B, first without a signature and then with one. planGranted() judges the stored
 * document with the screen's own check.
 */
package com.calratix.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.calratix.AppTestSupport;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.razorpay.g0_2;
import com.razorpay.m_2;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J39: buying a plan creates an order and opens checkout, which answers unpaid; no plan is granted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BuyPlanTest {

    /** Lets the local server answer: real time for OkHttp's thread, the main looper for the callbacks. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about five seconds, and stops as soon as the
        // condition holds. If the condition never holds, the loop simply ends and the caller's
        // assertions fail instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A final idle runs whatever the last poll queued, so the assertions see a settled main
        // thread.
        AppTestSupport.idle();
    }

    static SubscriptionActivity open() throws Exception {
        Context ctx = AppTestSupport.freshStart();
        AppTestSupport.signedInUser("buyer@example.org", "Bea");
        // Set to null before launch, so options read later can only come from this test's
        // checkout.
        m_2.lastOptions = null;
        return AppTestSupport.launch(SubscriptionActivity.class, new Intent(ctx, SubscriptionActivity.class));
    }

    static boolean planGranted() {
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Uses the screen's own isSubscriptionActive on the stored document, so the test and the
        // screen agree on what counts as granted.
        return SubscriptionActivity.isSubscriptionActive((u4.h_2) FirebaseFirestore.getInstance()
                .document("users/" + uid + "/billing/subscription").get().getResult());
    }

    @Test
    public void buyingOpensCheckoutWhichAnswersUnpaid() throws Exception {
        SubscriptionActivity act = open();
        act.binding.yearlyButton.performClick();
        // At least two toasts are awaited. One must be the resource message checked next, and the
        // latest is the unpaid answer checked below.
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        assertTrue(ShadowToast.showedToast(act.getString(2131952091)));

        JSONObject options = m_2.lastOptions;
        assertTrue(options.getString("order_id").startsWith("order_"));
        assertEquals(89900, options.getInt("amount"));
        assertEquals("YEARLY plan", options.getString("description"));
        assertEquals("buyer@example.org", options.getJSONObject("prefill").getString("email"));
        assertEquals(act.getString(2131952089, "Payment not completed"), ShadowToast.getTextOfLatestToast());
        // After the unpaid answer, the pending order id is cleared and the active panel stays
        // hidden, so no plan shows in state or UI.
        assertNull(act.pendingOrderId);
        assertFalse(planGranted());
        assertEquals(View.GONE, act.binding.activePlanPanel.getVisibility());
    }

    @Test
    public void orderErrorsShownAndReportedPaymentRefused() throws Exception {
        SubscriptionActivity act = open();
        act.createOrder("lifetime");
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        assertEquals(act.getString(2131952089, "unknown plan or user"), ShadowToast.getTextOfLatestToast());

        // a payment reported by the test itself: without a signature it is not sent; with one the server refuses it
        g0_2 data = new g0_2();
        data.b = "order_T1";
        act.B("pay_T1", data);
        // With no signature the refusal toast appears at once, with no waiting.
        assertEquals(act.getString(2131952087), ShadowToast.getTextOfLatestToast());
        data.c = "sig_T1";
        act.B("pay_T1", data);
        // With a signature one toast shows at once and the server's refusal adds another. Counting
        // gives five: two from the order error, one unsigned, one immediate, then the refusal.
        assertEquals(act.getString(2131952096), ShadowToast.getTextOfLatestToast());
        waitFor(() -> ShadowToast.shownToastCount() >= 5);
        assertEquals(act.getString(2131952087), ShadowToast.getTextOfLatestToast());
        assertFalse(planGranted());
    }
}
