/*
 * Connects the results screen to its data and its bottom navigation. As an observer it receives
 * ResultState values and switches the screen on their type: 2 shows loading with an empty list, 4
 * shows an error panel, and 3 and 5 show the payload's recipes. Null and other types change
 * nothing. Each handled type resets the activity's recipes, adapter contents and dietFriendly
 * flag, and onNavigationItemSelected reads that flag to decide whether to hold navigation back.
 * Otherwise navigation starts the chosen screen and, except for subscription, finishes this one.
 */
package app.results;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;

import com.calratix.data.local.LocalDataStore;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.results.ResultsActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.calratix.viewmodel.ResultState;

import dialog.AlertDialogBuilder;

import navigation.NavItemListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.calratix.R;

public final class ResultsStateListener implements Observer, NavItemListener {
    /**
     * All state changes from both callbacks are written into this activity's fields and views.
     */
    public final ResultsActivity activity;

    public ResultsStateListener(ResultsActivity resultsActivity) {
        this.activity = resultsActivity;
    }

    @Override
    public void onNavigationItemSelected(MenuItem item) {
        ResultsActivity resultsActivity = this.activity;
        // Navigation is held back with a dialog while results are shown and the store flag is set.
        if (resultsActivity.dietFriendly && LocalDataStore.getInstance(resultsActivity).isActive()) {
            List list = resultsActivity.recipes;
            // The dialog appears only when the recipe list is non-empty, and returning cancels the
            // navigation. The OK button has no action, so the user stays on this screen.
            if (list != null && !list.isEmpty()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(resultsActivity);
                builder.setTitle(R.string.leave_results_title);
                builder.setMessage(R.string.leave_results_message);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                return;
            }
        }
        // Home is handled after this chain, and an id matching none of the checks does nothing.
        // Subscription opens without finishing, so going back returns here.
        if (item.getItemId() != R.id.nav_home) {
            if (item.getItemId() == R.id.navSaved) {
                resultsActivity.startActivity(new Intent(resultsActivity, SavedActivity.class));
                resultsActivity.finish();
            } else if (item.getItemId() == R.id.nav_subscription) {
                resultsActivity.startActivity(new Intent(resultsActivity, SubscriptionActivity.class));
            } else if (item.getItemId() == R.id.nav_profile) {
                resultsActivity.startActivity(new Intent(resultsActivity, ProfileActivity.class));
                resultsActivity.finish();
            }
            return;
        }
        resultsActivity.startActivity(new Intent(resultsActivity, HomeActivity.class));
        resultsActivity.finish();
    }

    @Override
    public void onChanged(Object obj) {
        // The cast assumes the observed data only emits ResultState values.
        ResultState resultState = (ResultState) obj;
        boolean z;
        if (resultState == null) {
            return;
        }
        int resultState2 = resultState.type;
        // Loading keeps the list view visible under a progress indicator while the adapter is
        // cleared.
        if (resultState2 == 2) {
            ResultsActivity resultsActivity0 = this.activity;
            // Cleared so that navigation is not held back while loading.
            resultsActivity0.dietFriendly = false;
            resultsActivity0.binding.emptyStateLayout.setVisibility(View.GONE);
            resultsActivity0.binding.recipesView.setVisibility(View.VISIBLE);
            resultsActivity0.binding.resultsHeader.setVisibility(View.VISIBLE);
            resultsActivity0.binding.progressIndicator.setVisibility(View.VISIBLE);
            resultsActivity0.binding.statusText.setText(R.string.status_loading);
            ArrayList list = new ArrayList();
            resultsActivity0.recipes = list;
            // Mode 0 with the flag false hides the cook button on any cards.
            resultsActivity0.adapter.setRecipes(0, list, false);
            resultsActivity0.binding.messageText.setText(resultsActivity0.getString(R.string.msg_finding_recipes));
            resultsActivity0.updateEmptyState();
        } else if (resultState2 == 4) {
            ResultsActivity resultsActivity = this.activity;
            resultsActivity.binding.progressIndicator.setVisibility(View.GONE);
            resultsActivity.dietFriendly = false;
            resultsActivity.recipes = new ArrayList();
            resultsActivity.adapter.setRecipes(0, (ArrayList) resultsActivity.recipes, false);
            // A null message falls back to the generic error text.
            String string = resultState.message != null ? resultState.message : resultsActivity.getString(R.string.error_generic);
            resultsActivity.binding.messageText.setText(resultsActivity.getString(R.string.results_error_header));
            // Messages about limits, plans or trials get the limit-reached presentation.
            if (string != null) {
                String lowerCase = string.toLowerCase(Locale.ROOT);
                // English words are matched case-insensitively on the lowered text, while the
                // Devanagari terms are matched on the raw text. Daily or monthly count only
                // together with reached. For example, "Daily limit reached" already matches on
                // limit, while "monthly cap reached" matches only through the pair.
                z = lowerCase.contains("limit") || lowerCase.contains("trial") || lowerCase.contains("quota") || lowerCase.contains("plan") || lowerCase.contains("upgrade") || lowerCase.contains("subscription") || lowerCase.contains("exhausted") || lowerCase.contains("denied") || (lowerCase.contains("daily") && lowerCase.contains("reached")) || ((lowerCase.contains("monthly") && lowerCase.contains("reached")) || lowerCase.contains("free trial") || string.contains("सीमा") || string.contains("प्लान") || string.contains("ट्रायल") || string.contains("कोटा"));
            } else {
                z = false;
            }
            // Limit messages get their own title and icon character; anything else gets the
            // generic ones.
            int i = z ? R.string.limit_reached_title : R.string.something_went_wrong_title;
            String string2 = z ? "\u23f3" : "\u26a0\ufe0f";
            String string3 = resultsActivity.getString(R.string.error_generic);
            resultsActivity.binding.emptyStateLayout.setVisibility(View.VISIBLE);
            resultsActivity.binding.emptyTitleText.setText(resultsActivity.getString(i));
            resultsActivity.binding.emptyIconText.setText(string2);
            // A blank message, such as one of only spaces, falls back to the generic text.
            resultsActivity.binding.emptyMessageText.setText(string.trim().isEmpty() ? string3 : string);
            resultsActivity.binding.recipesView.setVisibility(View.GONE);
            resultsActivity.binding.resultsHeader.setVisibility(View.GONE);
            // The retry button stays hidden for both kinds of error.
            resultsActivity.binding.retryButton.setVisibility(View.GONE);
            resultsActivity.updateEmptyState();
        } else if (resultState2 == 3 || resultState2 == 5) {
            ResultsActivity resultsActivity2 = this.activity;
            resultsActivity2.binding.progressIndicator.setVisibility(View.GONE);
            resultsActivity2.binding.emptyStateLayout.setVisibility(View.GONE);
            resultsActivity2.binding.recipesView.setVisibility(View.VISIBLE);
            resultsActivity2.binding.resultsHeader.setVisibility(View.VISIBLE);
            // A null payload becomes an empty list, so the isEmpty call below cannot throw. The
            // cast assumes the payload is a list.
            resultsActivity2.recipes = (List) resultState.payload == null ? new ArrayList() : (List) resultState.payload;
            // dietFriendly is true only when recipes arrived, which is what lets navigation show
            // the leave dialog.
            resultsActivity2.dietFriendly = !resultsActivity2.recipes.isEmpty();
            String str = resultState.message;
            // Type 3 shows its own message when present, and falls back to the default text when
            // it has none. Type 5 shows its message or an offline fallback.
            if (str != null && resultState2 == 3) {
                resultsActivity2.binding.messageText.setText(str);
            } else if (resultState2 == 5) {
                resultsActivity2.binding.messageText.setText(str != null ? str : resultsActivity2.getString(R.string.offline_results_message));
            } else {
                resultsActivity2.binding.messageText.setText(resultsActivity2.getString(R.string.results_default_message));
            }
            resultsActivity2.applyFilters();
            resultsActivity2.updateEmptyState();
        }
    }
}
