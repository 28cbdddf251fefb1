/*
 * Reacts to a Precondition result after a quota denial and decides what to publish on the view
 * model's uiState, or whether to start a reward spend. If the result is not allowed, a DAILY_LIMIT
 * code with cached recipes publishes a type-3 state carrying them, and anything else publishes an
 * error. If it is allowed, codes are either turned into marked errors or sent on to a
 * RewardSpendCallback with clamped costs.
 */
package com.calratix.viewmodel;

import app.dispatch.ChangeCallback;
import app.dispatch.Precondition;

import android.app.Application;

import androidx.lifecycle.A_2;

import com.calratix.R;
import com.calratix.data.local.LocalDataStore;

import java.util.List;

import startup.StartupHelper;

public final class QuotaResultCallback implements ChangeCallback {
    public final RecipeViewModel viewModel;
    public final String quotaCode;
    public final List recipes;
    public final Application application;
    public final String errorMessage;
    /**
     * Filled by position from QuotaCheckCallback's rewardsEnabled value, and passed on below as
     * RewardSpendCallback's confirmed flag.
     */
    public final boolean isPremium;
    public final String userId;
    public final LocalDataStore localStore;
    public final String accountId;
    public final String deviceId;
    public final String appVersion;
    public final String locale;
    public final String prompt;
    public final String fallbackMessage;
    public final String receiptId;
    public final boolean rewardsEnabled;

    public QuotaResultCallback(RecipeViewModel viewModel, String quotaCode, List recipes, Application application, String errorMessage, boolean isPremium, String userId, LocalDataStore localStore, String accountId, String deviceId, String appVersion, String locale, String prompt, String fallbackMessage, String receiptId, boolean rewardsEnabled) {
        this.viewModel = viewModel;
        this.quotaCode = quotaCode;
        this.recipes = recipes;
        this.application = application;
        this.errorMessage = errorMessage;
        this.isPremium = isPremium;
        this.userId = userId;
        this.localStore = localStore;
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.locale = locale;
        this.prompt = prompt;
        this.fallbackMessage = fallbackMessage;
        this.receiptId = receiptId;
        this.rewardsEnabled = rewardsEnabled;
    }

    @Override // app.dispatch.ChangeCallback
    public final void onChanged(Precondition precondition) {
        RecipeViewModel viewModel = this.viewModel;
        A_2 uiState = viewModel.uiState;
        Application application = this.application;
        boolean allowed = precondition.allowed;
        String quotaCode = this.quotaCode;
        List recipes = this.recipes;
        String errorMessage = this.errorMessage;
        if (!allowed) {
            // Only a DAILY_LIMIT denial with a non-empty recipe list reaches this branch; its
            // state uses type 3 and carries the list as its payload.
            if ("DAILY_LIMIT".equals(quotaCode) && recipes != null && !recipes.isEmpty()) {
                String string = application.getString(R.string.quota_daily_exhausted);
                uiState.g(new ResultState(string, 3, recipes));
                return;
            }
            // A null message falls back to the text that errorMessageFor derives from the quota
            // code.
            if (errorMessage == null) {
                errorMessage = viewModel.errorMessageFor(application, quotaCode);
            }
            uiState.g(ResultState.error(errorMessage));
            return;
        }
        boolean isDailyLimit = "DAILY_LIMIT".equals(quotaCode);
        boolean isPremium = this.isPremium;
        // The spend path is taken unless the code is DAILY_LIMIT and isPremium is false; for
        // example, DAILY_LIMIT with isPremium true still reaches the spend below.
        if (!isDailyLimit || isPremium) {
            if ("TRIAL_EXHAUSTED".equals(quotaCode) && !isPremium) {
                // The __QUOTA_TRIAL__ prefix is prepended to the message text, so whatever reads
                // the state must strip it before showing the text.
                uiState.g(ResultState.error("__QUOTA_TRIAL__" + (errorMessage == null ? viewModel.errorMessageFor(application, quotaCode) : errorMessage)));
                return;
            }
            // Negative costs are clamped to 0 here and on the next line, so a rewardCost of -5
            // becomes 0 and the later spend amount is never positive.
            int max = Math.max(0, precondition.rewardCost);
            int max2 = Math.max(0, precondition.requiredBalance);
            // Arguments are matched by position. isPremium becomes confirmed, userId becomes
            // recipeKey, errorMessage becomes fallbackMessage, and quotaCode becomes errorCode.
            StartupHelper.execute(new RewardSpendCallback(this.viewModel, max2, max, this.application, precondition, this.isPremium, this.userId, this.localStore, this.accountId, this.deviceId, this.appVersion, this.locale, this.prompt, this.fallbackMessage, this.receiptId, this.rewardsEnabled, errorMessage, quotaCode, this.recipes));
            return;
        }
        // Reached only for DAILY_LIMIT with isPremium false; the message is marked with the
        // __QUOTA_DAILY__ prefix.
        uiState.g(ResultState.error("__QUOTA_DAILY__" + (errorMessage == null ? viewModel.errorMessageFor(application, quotaCode) : errorMessage)));
    }
}
