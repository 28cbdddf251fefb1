/*
 * Firestore query success listener. For each returned invitee document not yet marked with
 * referrerCreditedAt, it starts a "referral" task through StartupHelper.createTask. The task id is
 * built from ref_referrer_ and the invitee uid, props carry that uid, and an IngredientHolder made
 * from the document with kind 13 is passed as the listener. The constructor's kind is passed
 * unchanged to createTask.
 */
package app.dispatch;

import text.DurationFormatter;

import recipe.IngredientHolder;

import core.StartupHelper;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Iterator;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class ReferralCreditHandler implements OnSuccessListener {
    public final int kind;

    public ReferralCreditHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(final Object o) {
        // The result is cast to QuerySnapshot; an empty result starts no tasks.
        final Iterator iterator = ((QuerySnapshot) o).iterator();
        while (iterator.hasNext()) {
            final DocumentSnapshot inviteeDoc = (QueryDocumentSnapshot) iterator.next();
            // Invitees already credited are skipped.
            if (inviteeDoc.contains("referrerCreditedAt")) continue;

            final String inviteeUid = inviteeDoc.getString("inviteeUid");
            // Falls back to the document's getId() value when inviteeUid is null or empty.
            final String uid = TextUtils.isEmpty(inviteeUid) ? inviteeDoc.getId() : inviteeUid;

            final String taskId = DurationFormatter.concat("ref_referrer_", uid);
            // The uid in props is the resolved one, so it matches the document id when the
            // inviteeUid field was empty.
            final HashMap props = MapsKt.hashMapOf(TuplesKt.to("inviteeUid", uid));
            final IngredientHolder listener = new IngredientHolder(inviteeDoc, 13);

            StartupHelper.createTask(
                    StartupHelper.getTaskClient(),
                    "referral",
                    taskId,
                    this.kind,
                    props,
                    listener
            );
        }
    }

}
