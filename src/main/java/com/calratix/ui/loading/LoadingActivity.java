/*
 * Requests recipe suggestions and then hands off to ResultsActivity. onCreate checks that the
 * required views exist, builds the binding, starts a looping progress animation and wires the
 * bottom bar and points button. It observes viewModel.uiState and didYouKnow through
 * LoadingEventHandler kinds 1 and 2. It copies the search parameters from intent extras. With no
 * ingredients it stores an error ResultState in StartupHelper.pendingResult and goes straight to
 * results. Otherwise it requests the reward config and calls viewModel.suggest. goToResults runs
 * at most once per instance because of isNavigating. showRewardAd and loadRewardAd share
 * rewardConfig, rewardedAd and isAdLoading.
 */
package com.calratix.ui.loading;

import app.loading.callbacks.LoadingEventHandler;
import app.loading.callbacks.LoadingAnimationListener;
import app.loading.callbacks.AdLoadCallback;

import app.dispatch.Precondition;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.request.AdLoadRequest;
import app.ads.request.AdRequestParams;

import com.google.android.material.card.MaterialCardView;
import com.calratix.ui.results.ResultsActivity;
import com.calratix.ui.widget.KyaBottomNavBar;
import com.calratix.viewmodel.RecipeViewModel;
import com.calratix.viewmodel.ResultState;

import app.views.ViewFinder;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.LoadingBinding;

import app.ads.rewarded.RewardAd;

import app.callback.EarnedRewardHandler;

import app.click.ActivityClickListener;

import startup.StartupHelper;

import app.lifecycle.ViewModelLookup;
import com.calratix.R;

/**
 * Loading screen shown while recipes are requested; opens the results screen afterwards.
 */
public class LoadingActivity extends AppCompatActivity {

    // ── Quota message prefixes ────────────────────────────────────────────
    private static final String QUOTA_DAILY_PREFIX   = "__QUOTA_DAILY__";
    /**
     * The quota prefixes are matched case-sensitively at the very start of a message by
     * stripQuotaPrefix.
     */
    private static final String QUOTA_TRIAL_PREFIX   = "__QUOTA_TRIAL__";

    // ── Rewards message prefixes ──────────────────────────────────────────
    private static final String REWARDS_BLOCKED_PREFIX = "__REWARDS_BLOCKED__";
    /**
     * The rewards prefixes are removed in the same way by stripRewardsPrefix.
     */
    private static final String REWARDS_CONFIRM_PREFIX = "__REWARDS_CONFIRM__";

    /**
     * Set in onCreate. startProgressBarAnimation returns early while this is still null.
     */
    public LoadingBinding binding;
    public RecipeViewModel viewModel;

    /**
     * Copied from intent extras in onCreate. Only mealType, diet and inputType get defaults when
     * passed to suggest; budget and language are passed even when null.
     */
    public String  ingredients;
    public String  mealType;
    public String  diet;
    public String  budget;
    public String  language;
    public String  inputType;
    /**
     * Reads false when the "diet_friendly" extra is absent.
     */
    public boolean dietFriendly;

    // ── Progress animation ────────────────────────────────────────────────
    public ValueAnimator progressAnimator;

    // ── Guards against navigating to results twice ────────────────────────
    public boolean isNavigating = false;

    // ── Rewards configuration ─────────────────────────────────────────────
    /** Defaults to disabled. */
    public Precondition rewardConfig = new Precondition(false, "SpicePoints", 50, 10, 10, 10, null);

    // ── Rewarded ad ───────────────────────────────────────────────────────
    public RewardAd rewardedAd;
    /**
     * Set true by loadRewardAd before RewardAd.load. While it is true, further loadRewardAd calls
     * return without starting another load.
     */
    public boolean isAdLoading   = false;
    /**
     * Cleared in the disabled branch of showRewardAd.
     */
    public boolean rewardShown   = false;

    // ─────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_loading, null, false);

        // ── Look up the required views; a missing one is fatal ───────────
        KyaBottomNavBar bottomNav = (KyaBottomNavBar) ViewFinder.findChildView(root, R.id.bottomNav);
        if (bottomNav == null) {
            throw missingView(root, R.id.bottomNav);
        }
        ImageButton spicePointsButton = (ImageButton) ViewFinder.findChildView(root, R.id.btnSpicePointsLoading);
        if (spicePointsButton == null) {
            throw missingView(root, R.id.btnSpicePointsLoading);
        }
        // This view and the others checked without a local are only tested for existence and are
        // not kept in the binding. A layout without them still fails here.
        if ((MaterialCardView) ViewFinder.findChildView(root, R.id.cardLoadingG4) == null) {
            throw missingView(root, R.id.cardLoadingG4);
        }
        if ((ImageView) ViewFinder.findChildView(root, R.id.imgLoadingIllustration) == null) {
            throw missingView(root, R.id.imgLoadingIllustration);
        }
        if ((ImageView) ViewFinder.findChildView(root, R.id.imgLoadingLogo) == null) {
            throw missingView(root, R.id.imgLoadingLogo);
        }
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(root, R.id.loadingProgressBar);
        if (progressBar == null) {
            throw missingView(root, R.id.loadingProgressBar);
        }
        FrameLayout frame = (FrameLayout) ViewFinder.findChildView(root, R.id.loadingProgressFrame);
        if (frame == null) {
            throw missingView(root, R.id.loadingProgressFrame);
        }
        if ((TextView) ViewFinder.findChildView(root, R.id.textSectionTitle) == null) {
            throw missingView(root, R.id.textSectionTitle);
        }
        if ((TextView) ViewFinder.findChildView(root, R.id.tvLoadingHint) == null) {
            throw missingView(root, R.id.tvLoadingHint);
        }
        TextView firstText = (TextView) ViewFinder.findChildView(root, R.id.tvLoadingTitle);
        if (firstText == null) {
            throw missingView(root, R.id.tvLoadingTitle);
        }
        TextView secondText = (TextView) ViewFinder.findChildView(root, R.id.tvLoadingSubtitle);
        if (secondText == null) {
            throw missingView(root, R.id.tvLoadingSubtitle);
        }
        if ((TextView) ViewFinder.findChildView(root, R.id.tvLoadingTip) == null) {
            throw missingView(root, R.id.tvLoadingTip);
        }
        TextView thirdText = (TextView) ViewFinder.findChildView(root, R.id.tvLoadingStatus);
        if (thirdText == null) {
            throw missingView(root, R.id.tvLoadingStatus);
        }
        // The cast assumes the layout's root is a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new LoadingBinding(layout, bottomNav, spicePointsButton, progressBar, frame,
                firstText, secondText, thirdText);
        setContentView(layout);

        ((TextView) binding.tvLoadingTitle).setText(R.string.loading_title);
        ((TextView) binding.tvLoadingSubtitle).setText(R.string.loading_subtitle);
        // Runs after the binding is assigned, because startProgressBarAnimation does nothing while
        // binding is null.
        startProgressBarAnimation();

        ((KyaBottomNavBar) binding.bottomNavigationBar)
                .setOnItemSelectedListener(new LoadingEventHandler(this, 0));

        ((ImageButton) binding.navSpicePoints).setOnClickListener(new ActivityClickListener(this, 1));

        viewModel = (RecipeViewModel) new ViewModelLookup(this).get(RecipeViewModel.class);

        // Both observers use this activity as lifecycle owner and are registered before suggest is
        // called below.
        viewModel.uiState.observe(this, new LoadingEventHandler(this, 1));
        viewModel.didYouKnow.observe(this, new LoadingEventHandler(this, 2));

        ingredients  = getIntent().getStringExtra("ingredients");
        mealType     = getIntent().getStringExtra("meal_type");
        diet         = getIntent().getStringExtra("diet");
        budget       = getIntent().getStringExtra("budget");
        language     = getIntent().getStringExtra("lang");
        inputType    = getIntent().getStringExtra("input_type");
        dietFriendly = getIntent().getBooleanExtra("diet_friendly", false);

        // TextUtils.isEmpty is true for null and "", but "  " is not empty and goes on to suggest.
        if (TextUtils.isEmpty(ingredients)) {
            // The error goes into the static StartupHelper.pendingResult before goToResults. The
            // return skips the reward config request and the suggest call.
            StartupHelper.pendingResult = ResultState.error(getString(R.string.add_at_least_one_ingredient));
            goToResults();
            return;
        }

        // Requested only when ingredients are present. Until something replaces rewardConfig, its
        // disabled default sends showRewardAd down the fallback path.
        app.common.AppHelpers.loadRewardConfig(this, new LoadingEventHandler(this, 3));

        // For example, null meal_type, diet and input_type extras become "dinner", "vegetarian"
        // and "text".
        viewModel.suggest(
                ingredients,
                mealType  != null ? mealType  : "dinner",
                diet      != null ? diet      : "vegetarian",
                budget, language,
                inputType != null ? inputType : "text",
                dietFriendly,
                false
        );
    }

    @Override
    public final void onDestroy() {
        // The animator repeats forever and its listener holds this activity, so it is cancelled
        // and dropped before destruction.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // ─────────────────────────────────────────────────────────────────────
    // Navigation
    // ─────────────────────────────────────────────────────────────────────

    /** Continues after a startup choice (HomeDialogClickListener kinds 1-3): on to the results. */
    public final void continueStartup() {
        goToResults();
    }

    /**
     * Several paths can reach this method: the empty-ingredients check, the disabled-rewards
     * branch and continueStartup. The first call sets isNavigating; any later call returns at
     * once, so ResultsActivity is started only once.
     */
    public final void goToResults() {
        if (isNavigating) return;
        isNavigating = true;

        // Cancelled here as well as in onDestroy, so the animation stops as soon as navigation
        // begins.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        Intent intent = new Intent(this, ResultsActivity.class);
        // putExtras copies every extra of the incoming Intent, so ResultsActivity receives the
        // same ingredients, meal_type and other values.
        intent.putExtras(getIntent());
        startActivity(intent);
        // finish removes this screen, so Back from the results does not return to it.
        finish();
    }

    // ─────────────────────────────────────────────────────────────────────
    // Rewarded ad:
    //   1. Check if rewards are enabled via rewardConfig.
    //   2. If enabled && ad ready → show it.
    //   3. If enabled && ad not ready → load it.
    //   4. If disabled → show a toast and go to the results.
    // ─────────────────────────────────────────────────────────────────────

    /**
     * Show the rewarded ad, or fall back when rewards are disabled.
     */
    public final void showRewardAd() {
        // With rewards disabled, the current uiState value is passed on. When there is none yet, a
        // generic error is passed instead, before going to the results.
        if (!rewardConfig.enabled) {
            // Rewards: disabled
            Toast.makeText(this, R.string.msg_please_wait, Toast.LENGTH_SHORT).show();
            rewardShown = false;
            // Navigate to results with the current state, or an error
            ResultState state = (ResultState) viewModel.uiState.getValue();
            StartupHelper.pendingResult = state != null ? state
                    : ResultState.error(getString(R.string.error_generic));
            goToResults();
            return;
        }

        // Rewards: show loaded ad
        if (rewardedAd != null) {
            RewardAd ad = rewardedAd;
            // The field is cleared before show, so the same ad cannot be shown twice. It also lets
            // loadRewardAd's rewardedAd check allow a new load.
            rewardedAd = null; // consume it
            ad.show(this, new EarnedRewardHandler(2, this, ad));
        } else {
            // Ad not loaded yet — trigger load and inform user
            loadRewardAd();
            // The toast shows even when loadRewardAd returned early because a load was already in
            // flight.
            Toast.makeText(this, R.string.status_loading, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns without loading when rewards are disabled, when an ad is already held, or when a
     * load is running.
     */
    public final void loadRewardAd() {
        if (!rewardConfig.enabled) return;
        if (rewardedAd != null || isAdLoading) return;
        String adUnitId = rewardConfig.adUnitId;
        // A null or blank configured id falls back to the reward_ad_unit_id string resource. A
        // value like " abc " is used as "abc".
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            adUnitId = getString(R.string.reward_ad_unit_id);
        } else {
            adUnitId = rewardConfig.adUnitId.trim();
        }
        // Set before the load call, so a second call made before the load completes is ignored.
        isAdLoading = true;
        AdRequestParams params = new AdRequestParams(3);
        RewardAd.load(this, adUnitId,
                new AdLoadRequest(params),
                new AdLoadCallback(this, 0));
    }

    // ─────────────────────────────────────────────────────────────────────
    // Progress bar animation — 18% → 92% and back, repeating
    // ─────────────────────────────────────────────────────────────────────

    private void startProgressBarAnimation() {
        if (binding == null) return;
        // Any previous animator is cancelled first, so two animators never drive the bar at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        ((ProgressBar) binding.progressBar).setProgress(18);
        progressAnimator = ValueAnimator.ofInt(18, 92);
        progressAnimator.setDuration(1400);
        // With REVERSE and INFINITE, one cycle goes 18 to 92 in 1400 ms and back to 18 in another
        // 1400 ms, then repeats.
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setRepeatMode(ValueAnimator.REVERSE);
        progressAnimator.setInterpolator(new android.view.animation.DecelerateInterpolator());
        progressAnimator.addUpdateListener(new LoadingAnimationListener(this, 0));
        progressAnimator.start();
    }

    // ─────────────────────────────────────────────────────────────────────
    // Error message cleaning helpers
    // ─────────────────────────────────────────────────────────────────────

    public static String stripQuotaPrefix(String message) {
        // A null message gives "". Only one leading prefix is removed: "__QUOTA_DAILY__Limit
        // reached" gives "Limit reached", and a message with no prefix comes back unchanged.
        if (message == null) return "";
        if (message.startsWith(QUOTA_DAILY_PREFIX)) return message.substring(QUOTA_DAILY_PREFIX.length());
        if (message.startsWith(QUOTA_TRIAL_PREFIX)) return message.substring(QUOTA_TRIAL_PREFIX.length());
        return message;
    }

    public static String stripRewardsPrefix(String message) {
        // Follows the same rules as stripQuotaPrefix: null gives "", and at most one leading
        // prefix is removed.
        if (message == null) return "";
        if (message.startsWith(REWARDS_BLOCKED_PREFIX)) return message.substring(REWARDS_BLOCKED_PREFIX.length());
        if (message.startsWith(REWARDS_CONFIRM_PREFIX)) return message.substring(REWARDS_CONFIRM_PREFIX.length());
        return message;
    }
}
