// Loading screen: the trial-exhausted dialog (kind 3): upgrade, watch an ad, or retry with points.
package runnables;

import android.app.AlertDialog;

import app.loading.callbacks.SubscriptionDialogClickListener;
import com.calratix.R;
import com.calratix.ui.loading.LoadingActivity;

/**
 * Shows a dialog the user cannot cancel, with three buttons. All three use
 * SubscriptionDialogClickListener and are told apart by the index 0, 1 or 2. Each listener is
 * given this runnable, so it can read kind, activity and message back from it.
 */
public final class LoadingResultRunnable implements Runnable {
    public final int kind;
    public final LoadingActivity activity;
    public final String message;

    public LoadingResultRunnable(int kind, LoadingActivity activity, String message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The runnable may run after the screen has started closing, so no dialog is built on a
        // finishing or destroyed activity.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.trial_exhausted_title)
                .setMessage(message)
                .setPositiveButton(R.string.action_upgrade_plan, new SubscriptionDialogClickListener(this, 0))
                .setNeutralButton(R.string.action_watch_ad, new SubscriptionDialogClickListener(this, 1))
                .setNegativeButton(R.string.action_use_points, new SubscriptionDialogClickListener(this, 2))
                .setCancelable(false)
                .show();
    }
}
