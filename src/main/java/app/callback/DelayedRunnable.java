/*
 * Carries a long value and an owner so UI updates can be posted to run later. Kinds 0 to 2 write
 * the value as text into home or rewards views, and any other kind treats the value as the splash
 * start time.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import app.databinding.ResultBinding;
import app.rewards.RewardCallback;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.rewards.RewardsActivity;
import com.calratix.ui.splash.SplashActivity;

public final class DelayedRunnable implements Runnable {
    /**
     * 0 updates the home count and 1 and 2 update the rewards balance; any other value runs the
     * splash branch.
     */
    public final int kind;
    public final Object owner;
    public final long amount;

    public DelayedRunnable(Object owner, long amount, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void run() {
        long value = this.amount;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ResultBinding resultBinding = ((HomeActivity) ((ActivityHolder) owner).host).binding;
                // A null binding skips the update, so the count is dropped rather than failing.
                if (resultBinding != null) {
                    resultBinding.countText.setText(String.valueOf(value));
                    return;
                }
                return;
            case 1:
                RewardsActivity rewardsActivity = (RewardsActivity) ((ActivityHolder) owner).host;
                ((ProgressBar) rewardsActivity.views.progressBar).setVisibility(View.GONE);
                ((TextView) rewardsActivity.views.balanceText).setText(String.valueOf(value));
                return;
            case 2:
                // Kind 2 also toasts the configured reward, e.g. amount 5 and label coins give "+5
                // coins".
                RewardsActivity rewardsActivity2 = (RewardsActivity) ((RewardCallback) owner).activity;
                ((TextView) rewardsActivity2.views.balanceText).setText(String.valueOf(value));
                Toast.makeText(rewardsActivity2, "+" + rewardsActivity2.rewardConfig.amount + " " + rewardsActivity2.rewardConfig.label, Toast.LENGTH_SHORT).show();
                return;
            default:
                int splashFlags = SplashActivity.defaultFlags;
                SplashActivity splashActivity = (SplashActivity) owner;
                splashActivity.getClass();
                // Keep the splash visible for at least 900 ms since the start time
                long max = Math.max(0L, 900 - (System.currentTimeMillis() - value));
                // A splash started 300 ms ago gives a 600 ms delay; one started 1200 ms ago clamps
                // to 0, so ActionRunnable kind 10 runs on the next turn of the main loop.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(splashActivity, 10), max);
                return;
        }
    }
}
