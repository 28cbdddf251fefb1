/*
 * Receives the three outcomes of a quota check made before a recipe suggestion request, holding
 * every request field so it can continue without the caller. Success sends those fields and the
 * receipt id to the view model's postSuggest. An error publishes an error state. A denial
 * publishes an error for signed-out or anonymous users; for others it passes a
 * QuotaResultCallback, holding the code and any cached recipes, to c_2.F.
 */
package com.calratix.viewmodel;

import app.account.ResultCallback;
import auth.AuthUser;

import android.app.Application;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.calratix.data.local.LocalDataStore;
import com.calratix.data.model.Recipe;

import java.util.List;

public final class QuotaCheckCallback implements ResultCallback {
    public final RecipeViewModel viewModel;
    public final Application application;
    public final LocalDataStore localStore;
    public final String recipeTitle;
    public final String recipeSlug;
    public final String ingredients;
    public final String prompt;
    public final String cuisine;
    public final String servings;
    public final String language;
    public final String userEmail;
    public final boolean isPremium;
    public final boolean rewardsEnabled;

    public QuotaCheckCallback(RecipeViewModel viewModel, Application application, LocalDataStore localStore, String recipeTitle, String recipeSlug, String ingredients, String prompt, String cuisine, String servings, String language, String userEmail, boolean isPremium, boolean rewardsEnabled) {
        this.viewModel = viewModel;
        this.application = application;
        this.localStore = localStore;
        this.recipeTitle = recipeTitle;
        this.recipeSlug = recipeSlug;
        this.ingredients = ingredients;
        this.prompt = prompt;
        this.cuisine = cuisine;
        this.servings = servings;
        this.language = language;
        this.userEmail = userEmail;
        this.isPremium = isPremium;
        this.rewardsEnabled = rewardsEnabled;
    }

    /**
     * Publishes the raw error text as an error state; postSuggest is not reached on this path.
     */
    @Override // app.account.ResultCallback
    public final void onError(String err) {
        Log.e("CalraTixN8n", "quota / sign-in failed — n8n will NOT run: " + err);
        this.viewModel.uiState.g(ResultState.error(err));
    }

    @Override // app.account.ResultCallback
    public final void onSuccess(String receiptId) {
        Log.i("CalraTixN8n", "quota OK — receiptId=" + receiptId + " (calling n8n next)");
        this.viewModel.postSuggest(this.application, this.localStore, this.recipeTitle, this.recipeSlug, this.ingredients, this.prompt, this.cuisine, this.servings, this.language, this.userEmail, receiptId, this.isPremium);
    }

    @Override // app.account.ResultCallback
    public final void onResult(String code, String message) {
        Log.w("CalraTixN8n", "quota denied — n8n will NOT run. code=" + code + " message=" + message);
        List<Recipe> cachedRecipes;
        // Cached recipes are read only for the DAILY_LIMIT code and kept only if non-empty; in
        // every other case cachedRecipes is null rather than an empty list.
        if ("DAILY_LIMIT".equals(code) && (cachedRecipes = this.localStore.cachedRecipes()) != null && !cachedRecipes.isEmpty()) {
            for (Recipe recipe : cachedRecipes) {
                // Each cached recipe is passed to c_2.S before the list is handed on.
                com.bumptech.glide.c_2.S(recipe);
            }
        } else {
            cachedRecipes = null;
        }
        RecipeViewModel viewModel = this.viewModel;
        AuthUser currentUser = FirebaseAuth.getInstance().f;
        Application application = this.application;
        // With no user or an anonymous user, the flow ends here with an error, and no further
        // callback is created.
        if (currentUser == null || currentUser.isAnonymous()) {
            // The message from the denial is used when present; a text derived from the code is
            // used only when it is null.
            if (message == null) {
                message = viewModel.errorMessageFor(application, code);
            }
            viewModel.uiState.g(ResultState.error(message));
            return;
        }
        // Arguments are matched by position. This object's rewardsEnabled fills the parameter
        // named isPremium, userEmail fills userId, and the five recipe fields fill accountId
        // through locale. This object's isPremium fills the last parameter, named rewardsEnabled.
        com.bumptech.glide.c_2.F(application.getApplicationContext(), new QuotaResultCallback(this.viewModel, code, cachedRecipes, this.application, message, this.rewardsEnabled, this.userEmail, this.localStore, this.recipeTitle, this.recipeSlug, this.ingredients, this.prompt, this.cuisine, this.servings, this.language, this.isPremium));
    }
}
