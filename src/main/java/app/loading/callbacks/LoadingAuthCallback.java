/*
 * Receives the result of reading the user's subscription document and turns it into the next step
 * of the quota flow, carrying the quota message along. A failed read shows an alert with that
 * message. A successful read extracts the remaining trial count and posts an AuthCallback with it
 * through StartupHelper. LoadingDialogRunnable registers one instance for success and a separate
 * one for failure.
 */
package app.loading.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.calratix.ui.loading.LoadingActivity;

import transport.AuthCallback;

import store.DocumentSnapshot;

import dialog.AlertDialogBuilder;

import appcompat.DialogParams;

import listeners.DialogActionListener;

import startup.StartupHelper;
import com.calratix.R;

public final class LoadingAuthCallback
        implements
        OnSuccessListener,
        OnFailureListener {
    public final LoadingActivity activity;
    public final String message;

    public LoadingAuthCallback(LoadingActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * The same message is both shown in the dialog and handed to the OK button's
     * DialogActionListener.
     */
    @Override
    public void onFailure(
            Exception e) {
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(R.string.subscription_check_failed_title);
        final String msg = message;
        ((DialogParams) builder.params).message = msg;
        builder.setNegativeButton(android.R.string.ok, new DialogActionListener(1, activity, msg));
        builder.show();
    }

    @Override
    public void onSuccess(
            Object snap)
    {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) snap;
        final LoadingActivity activity = this.activity;
        // A null snapshot, a missing document or a missing trialRemaining field all leave the
        // count at 0. A present value is truncated by intValue and then raised to at least 0, so
        // -3 becomes 0 and 2.7 becomes 2.
        int finalTrialRemaining = 0;
        if (documentSnapshot != null) {
            if (documentSnapshot.exists()) {
                if (documentSnapshot.getNumber("trialRemaining") != null) {
                    finalTrialRemaining = Math.max(0, documentSnapshot.getNumber("trialRemaining").intValue());
                }
            }
        }

        StartupHelper.post(
                new AuthCallback(
                        finalTrialRemaining,
                        activity,
                        message
                )
        );

    }
}
