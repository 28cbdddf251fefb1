/*
 * Reports trial availability from a snapshot's trialRemaining count to an IngredientHolder.
 * Missing data counts as available because the count defaults to 1. A count of 0 or below means
 * the trial is exhausted, and a failed read calls onTrialCheckFailed.
 */
package app.account;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import trial.IngredientHolder;
import u4.h_2;

public final class TrialStatusListener implements OnSuccessListener, OnFailureListener {
    public final IngredientHolder listener;

    public TrialStatusListener(IngredientHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object snapshot) {
        h_2 doc = (h_2) snapshot;
        // This default is used when the snapshot is null, fails c(), or has no trialRemaining
        // value.
        long remaining = 1L;
        if (doc != null && doc.c() && doc.i("trialRemaining") != null) {
            remaining = doc.i("trialRemaining").longValue();
        }
        if (remaining <= 0L) {
            listener.onTrialExhausted();
        } else {
            listener.onTrialAvailable();
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (e != null && e.getMessage() != null) {
            e.getMessage();
        }
        listener.onTrialCheckFailed();
    }
}
