// The app's reward-credit result (Rewards screen): new balance shown with a "+amount" toast, or the failure.
package app.rewards;

import android.widget.Toast;
import app.callback.DelayedRunnable;
import com.calratix.ui.rewards.RewardsActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the outcome of a reward credit for the Rewards screen. On success it reads the new
 * balance and hands it to the UI thread. On failure it toasts the error message.
 */
public final class RewardCallback implements OnSuccessListener, OnFailureListener {
    public final Object activity;

    public RewardCallback(RewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not a Number, including null, is treated as a balance of 0.
        long balance = result instanceof Number ? ((Number) result).longValue() : 0L;
        ((RewardsActivity) activity).runOnUiThread(new DelayedRunnable(this, balance, 2));
    }

    @Override
    public void onFailure(Exception e) {
        // String.valueOf turns a null message into the text "null" rather than throwing.
        Toast.makeText((RewardsActivity) activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
    }
}
