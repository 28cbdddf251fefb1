// The app's rewards-screen buttons: 0 close, 1 claim today's bonus (one ledger entry per day), 2 watch a rewarded ad for points.
package rewardactions;

import android.view.View;
import android.widget.Toast;
import app.recipes.callbacks.BalanceUpdateTransaction;
import app.rewards.RewardCallback;
import com.calratix.ui.rewards.RewardsActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class ButtonClickListener implements View.OnClickListener {
    public final RewardsActivity activity;
    /**
     * Only 0 and 1 are matched; every other value acts as the rewarded-ad button.
     */
    public final int kind;

    public ButtonClickListener(RewardsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Locale.US keeps the yyyyMMdd digits ASCII whatever the device language; the date
                // follows the device clock, so a second claim on the same day targets the same
                // ledger document.
                String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                credit("daily_bonus", "daily_" + day, activity.rewardConfig.dailyBonus);
                return;
            default:
                // With no ad loaded it tells the user and starts a load; the user has to press
                // again once the ad is ready.
                if (activity.rewardedAd == null) {
                    Toast.makeText(activity, com.calratix.R.string.reward_ad_not_ready, Toast.LENGTH_SHORT).show();
                    activity.loadRewardAd();
                    return;
                }
                // Credits only from the reward callback; the id uses the current millisecond, so
                // each watched ad gets its own ledger entry.
                activity.rewardedAd.show(activity, reward -> credit("rewarded_ad", "ad_" + System.currentTimeMillis(),
                        activity.rewardConfig.actionReward));
        }
    }

    /**
     * Does nothing when signed out; success and failure both go to one RewardCallback.
     */
    public void credit(String type, String entryId, int amount) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) return;
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference wallet = db.collection("users").document(user.getUid()).collection("wallet").document("main");
        DocumentReference entry = wallet.collection("ledger").document(entryId);
        RewardCallback callback = new RewardCallback(activity);
        // Built the same way as rewards.StartupHelper.apply, except that meta is always a fresh
        // empty map.
        db.runTransaction(new BalanceUpdateTransaction(entry, wallet, amount, type, new HashMap()))
                .addOnSuccessListener(callback).addOnFailureListener(callback);
    }
}
