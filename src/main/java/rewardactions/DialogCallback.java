// The app's rewards login-dialog actions: 0 cancelled → close; 1 after a sign-in choice → close this screen.
package rewardactions;

import com.calratix.ui.rewards.RewardsActivity;

public final class DialogCallback implements Runnable {
    public final RewardsActivity activity;
    public final int kind;

    public DialogCallback(RewardsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // run does not branch on kind, so every value closes the rewards screen the same way.
        activity.finish();
    }
}
