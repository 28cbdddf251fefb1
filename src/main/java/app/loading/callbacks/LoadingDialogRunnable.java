/*
 * Acts on a quota or rewards result for the loading screen, chosen by kind. Kind 0 checks the
 * user's subscription document, kind 1 shows an offer dialog built from rewardConfig, and kind 2
 * hands off to a LoadingResultRunnable. Any other kind shows a rewards confirmation dialog. Every
 * kind first checks that the activity is neither finishing nor destroyed, and does nothing
 * otherwise. LoadingEventHandler runs it through runOnUiThread, with the marker prefix already
 * stripped from message.
 */
package app.loading.callbacks;

import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.ui.loading.LoadingActivity;
import com.calratix.viewmodel.ResultState;

import auth.AuthUser;

import authimpl.FirebaseUserImpl;

import dialog.AlertDialogBuilder;

import appcompat.DialogParams;

import runnables.LoadingResultRunnable;

import startup.StartupHelper;
import com.calratix.R;

public final class LoadingDialogRunnable implements Runnable {
    public final int kind;
    public final LoadingActivity activity;
    public final String message;


    public LoadingDialogRunnable(int kind, LoadingActivity activity, String message)
    {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                String message = this.message;
                if (!activity.isFinishing()) {
                    if (!activity.isDestroyed()) {
                        // When f returns null, no document path can be built. The message is then
                        // shown as a toast and delivered as an error result to the results screen.
                        AuthUser user = FirebaseAuth.getInstance().f;
                        if (user == null) {
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            ResultState errorResult = ResultState.error(message);
                            StartupHelper.pendingResult = errorResult;
                            activity.goToResults();
                        } else {
                            // Builds the path users/<uid>/billing/subscription, for example
                            // users/abc/billing/subscription for uid abc. It registers separate
                            // LoadingAuthCallback instances for success and failure, each carrying
                            // the same message.
                            StringBuilder builder = new StringBuilder();
                            builder.append("users/");
                            FirebaseUserImpl userImpl = (FirebaseUserImpl) user;
                            builder.append(userImpl.info.uid);
                            builder.append("/billing/subscription");
                            FirebaseFirestore.getInstance().document(builder.toString()).get()
                                    .addOnSuccessListener(new LoadingAuthCallback(this.activity, this.message))
                                    .addOnFailureListener(new LoadingAuthCallback(
                                            this.activity,
                                            this.message
                                    ));
                        }
                    }
                }

                return;
            case 1:

                if (!activity.isFinishing()) {
                    if (!activity.isDestroyed()) {
                        AlertDialogBuilder rewardDialog = new AlertDialogBuilder(activity);
                        rewardDialog.setTitle(R.string.rewards_not_enough_title);
                        String message1 = this.message;
                        // The offer text formatted from rewardConfig's amount and label comes
                        // first, then a blank line, then the message. Cancel
                        // (LoadingDialogClickListener kind 2) goes to results, and the positive
                        // button (kind 3) plays a rewarded ad.
                        String text = activity.getString(
                                R.string.rewards_offer_format,
                                new Object[]{activity.rewardConfig.amount, activity.rewardConfig.label}
                        ) + "\n\n" + message1;
                        ((DialogParams) rewardDialog.params).message = text;
                        rewardDialog.setNegativeButton(android.R.string.cancel, new LoadingDialogClickListener(this.activity, 2));
                        rewardDialog.setPositiveButton(R.string.action_watch_ad_earn, new LoadingDialogClickListener(this.activity, 3));
                        rewardDialog.show();
                    }
                }
                return;
            case 2:

                String message2 = this.message;
                if (!activity.isFinishing()) {
                    if (!activity.isDestroyed()) {
                        // Posts the work through StartupHelper instead of acting directly, handing
                        // the message to LoadingResultRunnable kind 3.
                        StartupHelper.post(
                                new LoadingResultRunnable(
                                        3,
                                        activity,
                                        message2
                                )
                        );
                    }
                }
                return;
            default:
                String message3 = this.message;
                if (!activity.isFinishing()) {
                    if (!activity.isDestroyed()) {
                        AlertDialogBuilder confirmDialog = new AlertDialogBuilder(activity);
                        confirmDialog.setTitle(R.string.rewards_confirm_title);
                        ((DialogParams) confirmDialog.params).message = message3;
                        // Cancel (kind 0) goes to results with the current state. Confirm (kind 1)
                        // clears rewardShown and resubmits the request with true as its last
                        // argument.
                        confirmDialog.setNegativeButton(android.R.string.cancel, new LoadingDialogClickListener(this.activity, 0));
                        confirmDialog.setPositiveButton(R.string.rewards_confirm_button, new LoadingDialogClickListener(this.activity, 1));
                        confirmDialog.show();
                    }
                }
                return;
        }
    }
}
