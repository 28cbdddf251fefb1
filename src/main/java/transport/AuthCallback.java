// R8-merged callback holder. App roles: the Loading screen's daily-limit dialog (a Runnable built
// with the trial count) and the points-spend result of the recipe flow (kind 8, a TransactionCallback).
// Library roles keep their fields (stream, dispatcher, messageCount).
package transport;

import android.app.AlertDialog;

import app.loading.callbacks.HomeDialogClickListener;
import app.recipes.callbacks.TransactionCallback;
import com.calratix.R;
import com.calratix.ui.loading.LoadingActivity;
import com.calratix.viewmodel.RewardSpendCallback;
import com.calratix.viewmodel.ResultState;

/**
 * Which constructor is used decides the role. The trial-count constructor sets kind 0 and feeds
 * run(); the spend constructor feeds onBalance and onError. Fields belonging to the other role
 * keep their default values.
 */
public class AuthCallback implements Runnable, TransactionCallback {
    public int kind;
    public Object activity;
    public String message;
    public int trialRemaining;
    public RewardSpendCallback spend;
    public String spendId;
    public int amount;
    public Object stream;
    public Object dispatcher;
    public int messageCount;

    public AuthCallback() {
    }

    public AuthCallback(int trialRemaining, LoadingActivity activity, String message) {
        this.kind = 0;
        this.trialRemaining = trialRemaining;
        this.activity = activity;
        this.message = message;
    }

    public AuthCallback(RewardSpendCallback spend, String spendId, int amount, int kind) {
        this.kind = kind;
        this.spend = spend;
        this.spendId = spendId;
        this.amount = amount;
    }

    /** Daily-limit dialog: Home, watch an ad, or retry paying with points. */
    @Override
    public void run() {
        LoadingActivity a = (LoadingActivity) activity;
        if (a.isFinishing() || a.isDestroyed()) return;
        String text = message;
        // The trial line is added only when trials remain. With trialRemaining 2, the message gets
        // a blank line and the formatted count; with 0 it is shown unchanged.
        if (trialRemaining > 0) text = text + "\n\n" + a.getString(R.string.daily_limit_trial_left, trialRemaining);
        // The user cannot cancel the dialog, so only a button closes it. Each
        // HomeDialogClickListener receives this object and the button's index, 0 to 2.
        new AlertDialog.Builder(a)
                .setTitle(R.string.daily_limit_title)
                .setMessage(text)
                .setNegativeButton(R.string.action_go_home, new HomeDialogClickListener(this, 0))
                .setNeutralButton(R.string.action_watch_ad, new HomeDialogClickListener(this, 1))
                .setPositiveButton(R.string.action_use_points, new HomeDialogClickListener(this, 2))
                .setCancelable(false)
                .show();
    }

    /** Points spent: the recipe request runs with a points receipt (refunded if it fails). */
    @Override
    public void onBalance(long balance) {
        RewardSpendCallback r = spend;
        // The balance argument is ignored. The request is sent again with the fields saved in the
        // spend, plus a receipt label built from the absolute cost: a rewardCost of -5 gives
        // points_recipe_5.
        r.viewModel.postSuggest(r.application, r.localStore, r.userId, r.sessionToken, r.email, r.displayName, r.region,
                r.language, r.ownerName, r.recipeKey, "points_recipe_" + Math.abs(r.rewardCost), r.isTrial);
    }

    @Override
    public void onError(String errorCode) {
        RewardSpendCallback r = spend;
        // Only INSUFFICIENT_BALANCE becomes a blocked-rewards error state, which quotes the amount
        // and the quota owner's name after the marker prefix. Any other code goes to the spend's
        // general onFailed path.
        if ("INSUFFICIENT_BALANCE".equals(errorCode)) {
            r.viewModel.uiState.g(ResultState.error("__REWARDS_BLOCKED__"
                    + r.application.getString(R.string.rewards_blocked_message, amount, r.quota.ownerName)));
            return;
        }
        r.onFailed();
    }
}
