/*
 * Handles the confirm tap in the cancel-subscription bottom sheet by marking the signed-in user's
 * Firestore subscription document as cancelled. It reads the active plan id from the activity and
 * normalises it, disables both dialog buttons, then issues one update. The success handler
 * receives the dialog and the normalised plan id, and the failure handler receives the two
 * buttons. Signed-out or anonymous users only see the dialog close.
 */
package app.subscription.ui;

import android.view.View;

import app.callback.MultiSuccessHandler;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.ui.subscription.SubscriptionActivity;

import java.util.HashMap;

import listeners.MultiFailureListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.firebase.firestore.FieldValue;

public final class CancelSubscriptionListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final BottomSheetDialog dialog;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    /**
     * The third argument is stored as cancelButton and the fourth as confirmButton;
     * SubscriptionClickListener passes the keep-plan button third and the confirm button fourth.
     */
    public CancelSubscriptionListener(SubscriptionActivity subscriptionActivity, BottomSheetDialog dialog, MaterialButton materialButton, MaterialButton materialButton2) {
        this.activity = subscriptionActivity;
        this.dialog = dialog;
        this.cancelButton = materialButton;
        this.confirmButton = materialButton2;

    }

    @Override
    public final void onClick(View clickedView) {
        SubscriptionActivity subscriptionActivity = this.activity;
        subscriptionActivity.getClass();
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no current user, or when isAnonymous() is true, the dialog closes and nothing is written.
        if (currentUser == null || currentUser.isAnonymous()) {
            this.dialog.dismiss();
            return;
        }
        String planId = subscriptionActivity.activePlanId;
        // The plan id is trimmed and capped at 40 characters.
        String trimmed = (planId == null || planId.trim().isEmpty()) ? "unknown" : planId.trim();
        if (trimmed.length() > 40) {
            trimmed = trimmed.substring(0, 40);
        }
        View view = this.cancelButton;
        final View btnConfirm = this.confirmButton;
        // Both buttons are disabled before the write starts, so further taps cannot issue another
        // update while this one is pending.
        view.setEnabled(false);
        btnConfirm.setEnabled(false);
        HashMap hashMap = new HashMap();
        hashMap.put("status", "cancelled");
        // One server-timestamp sentinel fills both time fields, so the server sets them at write
        // time rather than taking the device clock.
        FieldValue fieldValue = FieldValue.serverTimestamp();
        hashMap.put("cancelledAt", fieldValue);
        hashMap.put("updatedAt", fieldValue);
        // An update of the three fields on the per-user subscription document: the rest of it stays,
        // and a missing document fails.
        FirebaseFirestore.getInstance().document("users/" + currentUser.getUid() + "/billing/subscription").update(hashMap)
                .addOnSuccessListener(new MultiSuccessHandler(subscriptionActivity, currentUser, trimmed, this.dialog, 1))
                .addOnFailureListener(new MultiFailureListener(subscriptionActivity, view, btnConfirm, 4));
    }
}
