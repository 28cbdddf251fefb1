/*
 * Checks cancelling a plan from the subscription screen's confirm sheet, starting from an active
 * yearly subscription written straight into Firestore. openWithActivePlan() stores the signed-in
 * uid in a static field that subscription() and the assertions reuse, so it must run first in each
 * test. The first test confirms and expects status set to cancelled with other fields kept, a
 * plan_cancelled event, a refreshed history list and a closed sheet. The second test dismisses
 * once, then deletes the document before confirming, so the update fails and the sheet stays open
 * with its buttons usable again.
 */
package com.calratix.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J40: cancelling a plan from the confirm sheet. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CancelPlanTest {

    /**
     * Set by openWithActivePlan(). This is shared static state, so each test overwrites it before
     * reading the document.
     */
    static String uid;

    /** Test data: an active yearly plan document seeded directly (no purchase). */
    static SubscriptionActivity openWithActivePlan() throws Exception {
        Context ctx = AppTestSupport.freshStart();
        uid = AppTestSupport.signedInUser("cancel@example.org", "Cai");
        FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").set(SubscriptionScreenTest.doc(
                "planId", "yearly", "status", "active", "validUntil", SubscriptionScreenTest.inDays(100), "maxPerDay", 30L));
        // Idle so the seeded write lands before the activity starts, letting the screen open with
        // the plan already active.
        AppTestSupport.idle();
        return AppTestSupport.launch(SubscriptionActivity.class, new Intent(ctx, SubscriptionActivity.class));
    }

    static DocumentSnapshot subscription() {
        // Read anew on every call, so an assertion made after an action sees the stored state
        // rather than an earlier snapshot.
        return FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").get().getResult();
    }

    @Test
    public void confirmedCancelWritesStatusAndEventAndReloadsHistory() throws Exception {
        SubscriptionActivity act = openWithActivePlan();
        act.binding.secondaryButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // This sheet button confirms the cancel; the other button, used in the second test, only
        // dismisses.
        sheet.findViewById(2131361962).performClick();
        AppTestSupport.idle();

        assertEquals("cancelled", subscription().getString("status"));
        assertEquals("yearly", subscription().getString("planId"));
        // The cancel changes only the status: plan id and daily limit stay as seeded.
        assertEquals(30L, (long) subscription().getLong("maxPerDay"));
        // Only one event is expected, so the first document is the cancel event.
        DocumentSnapshot event = ((QuerySnapshot) FirebaseFirestore.getInstance()
                .collection("users/" + uid + "/billing/subscription/events").get().getResult()).getDocuments().get(0);
        assertEquals("plan_cancelled", event.getString("type"));
        assertEquals("yearly", event.getString("planId"));
        assertEquals("Subscription cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        // The history reloads after the cancel and now holds that single event row.
        assertEquals(1, act.binding.recyclerView.getChildCount());
        assertEquals(act.getString(2131952293), ((TextView) act.binding.recyclerView.getChildAt(0).findViewById(2131362714)).getText().toString());
        assertEquals(android.view.View.GONE, act.binding.activePlanPanel.getVisibility());
    }

    @Test
    public void failedCancelReenablesButtonsAndKeepOnlyDismisses() throws Exception {
        SubscriptionActivity act = openWithActivePlan();
        act.binding.secondaryButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Dismissing closes the sheet without writing, so the status is still active.
        sheet.findViewById(2131361963).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("active", subscription().getString("status"));

        act.binding.secondaryButton.performClick();
        sheet = ShadowDialog.getLatestDialog();
        // the plan document is gone by the time the user confirms: the update fails
        FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").delete();
        // Idle so the delete is applied before the confirm click.
        AppTestSupport.idle();
        sheet.findViewById(2131361962).performClick();
        AppTestSupport.idle();
        // On failure the sheet stays open and both buttons are enabled again, so the user can
        // retry or dismiss.
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(2131361962).isEnabled());
        assertTrue(sheet.findViewById(2131361963).isEnabled());
        // Formatting with an empty argument and trimming gives the message prefix, so any error
        // detail after it still matches.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(act.getString(2131952089, "").trim()));
    }
}
