/*
 * Finishes the reward path after a balance lookup. On failure it publishes the daily-limit recipe
 * state when the code is DAILY_LIMIT and recipes exist, and otherwise publishes an error message.
 * On a balance it compares the balance with the larger of the two costs. A low balance gives a
 * __REWARDS_BLOCKED__ error and an unconfirmed spend gives a __REWARDS_CONFIRM__ error. Only a
 * confirmed spend with enough balance calls StartupHelper.spendPoints.
 */
package com.calratix.viewmodel;

import app.dispatch.Precondition;
import app.recipes.callbacks.BalanceCallback;
import startup.StartupHelper;

import android.app.Application;

import com.calratix.R;
import com.calratix.data.local.LocalDataStore;

import java.util.List;

import transport.AuthCallback;

public final class RewardSpendCallback implements BalanceCallback {
    public final RecipeViewModel viewModel;
    public final int requiredBalance;
    public final int rewardCost;
    public final Application application;
    public final Precondition quota;
    /**
     * Holds what QuotaResultCallback passed in its isPremium position; when false, onBalance stops
     * at the confirm prompt.
     */
    public final boolean confirmed;
    /**
     * Receives QuotaResultCallback's userId, which QuotaCheckCallback filled with the user's
     * email; it becomes the suffix of the spend id.
     */
    public final String recipeKey;
    public final LocalDataStore localStore;
    public final String userId;
    public final String sessionToken;
    public final String email;
    public final String displayName;
    public final String region;
    public final String language;
    public final String ownerName;
    public final boolean isTrial;
    public final String fallbackMessage;
    /**
     * Holds the quota code from the denial, while fallbackMessage holds the denial message, if
     * any.
     */
    public final String errorCode;
    public final List recipes;

    public RewardSpendCallback(RecipeViewModel viewModel, int requiredBalance, int rewardCost, Application application, Precondition quota, boolean confirmed, String recipeKey, LocalDataStore localStore, String userId, String sessionToken, String email, String displayName, String region, String language, String ownerName, boolean isTrial, String fallbackMessage, String errorCode, List recipes) {
        this.viewModel = viewModel;
        this.requiredBalance = requiredBalance;
        this.rewardCost = rewardCost;
        this.application = application;
        this.quota = quota;
        this.confirmed = confirmed;
        this.recipeKey = recipeKey;
        this.localStore = localStore;
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.email = email;
        this.displayName = displayName;
        this.region = region;
        this.language = language;
        this.ownerName = ownerName;
        this.isTrial = isTrial;
        this.fallbackMessage = fallbackMessage;
        this.errorCode = errorCode;
        this.recipes = recipes;
    }

    @Override // app.recipes.callbacks.BalanceCallback
    public final void onFailed() {
        String code = this.errorCode;
        boolean isDailyLimit = "DAILY_LIMIT".equals(code);
        Application application = this.application;
        RecipeViewModel recipeViewModel = this.viewModel;
        if (isDailyLimit) {
            List list = this.recipes;
            // The recipe list is only used for DAILY_LIMIT; other codes, or an empty or null list,
            // fall through to the error state.
            if (list != null && !list.isEmpty()) {
                String string = application.getString(R.string.quota_daily_exhausted);
                recipeViewModel.uiState.g(new ResultState(string, 3, list));
                return;
            }
        }
        String message = this.fallbackMessage;
        // If the denial carried no message, a text is derived from the quota code.
        if (message == null) {
            message = recipeViewModel.errorMessageFor(application, code);
        }
        recipeViewModel.uiState.g(ResultState.error(message));
    }

    @Override // app.recipes.callbacks.BalanceCallback
    public final void onBalance(long balance) {
        int requiredBalance = this.requiredBalance;
        int rewardCost = this.rewardCost;
        // The balance must cover the larger of the two amounts; with requiredBalance 10 and
        // rewardCost 4, max is 10, so a balance of 9 is blocked.
        int max = Math.max(requiredBalance, rewardCost);
        Precondition precondition = this.quota;
        Application application = this.application;
        RecipeViewModel recipeViewModel = this.viewModel;
        String ownerName = precondition.ownerName;
        if (balance < max) {
            // The blocked message quotes max, while the confirm message below quotes rewardCost;
            // the two differ when requiredBalance is larger.
            recipeViewModel.uiState.g(ResultState.error("__REWARDS_BLOCKED__" + application.getString(R.string.rewards_blocked_message, Integer.valueOf(max), ownerName)));
            return;
        }
        if (!this.confirmed) {
            recipeViewModel.uiState.g(ResultState.error("__REWARDS_CONFIRM__" + application.getString(R.string.rewards_confirm_spend, Integer.valueOf(rewardCost), ownerName)));
            return;
        }
        // The same spend id goes both to spendPoints and into the AuthCallback, along with max
        // rather than rewardCost.
        String spendId = "spend_" + this.recipeKey;
        AuthCallback callback = new AuthCallback(this, spendId, max, 8);
        // -Math.abs makes the amount a debit whatever its sign, so a rewardCost of 4 is sent as
        // -4; upstream clamping keeps rewardCost at 0 or more.
        StartupHelper.spendPoints(StartupHelper.getStore(), "spend_recipe", spendId, -Math.abs(rewardCost), null, callback);
    }
}
