/*
 * Builds the rewards screen from its layout, then sends users who are signed out or anonymous to a
 * login dialog. For everyone else it wires the close, claim and watch-ad buttons and starts
 * loading reward settings and a background task. The found views are gathered into a RewardsViews
 * holder kept in views, which the listeners created here reach through this activity.
 * rewardConfig, rewardedAd and isLoading together decide whether loadRewardAd may start a rewarded
 * ad request: it needs the config enabled, no ad already held and no load already running.
 */
package com.calratix.ui.rewards;

import app.callback.ActivityHolder;

import app.loading.callbacks.AdLoadCallback;

import rewardactions.ButtonClickListener;
import rewardactions.DialogCallback;

import app.dispatch.Precondition;

import background.StartupHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adrequest.AdRequestConfig;
import adrequest.AdRequestWrapper;

import app.common.AppHelpers;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.calratix.R;

import transport.MultiTaskHandler;

import viewutils.ViewFinder;

import androidx.appcompat.app.AppCompatActivity;

import authuser.AuthUser;

import bindings.RewardsViews;

import rewardedads.RewardedAdLoader;

public class RewardsActivity extends AppCompatActivity {
    public RewardsViews views;
    /**
     * Starting reward settings; loadRewardAd reads only its enabled flag and adUnitId, so no ad is
     * requested while the current value has enabled unset.
     */
    public Precondition rewardConfig = new Precondition(false, "SpicePoints", 50, 10, 10, 10, null);
    /**
     * Holds a loaded ad; while it is non-null, loadRewardAd starts no new request.
     */
    public RewardedAdLoader rewardedAd;
    /**
     * Set true just before a load starts; loadRewardAd returns early while it is true, and nothing
     * in this class sets it back to false.
     */
    public boolean isLoading;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_rewards, null, false);
        // missingId is updated before each lookup, so when a lookup returns null the exception at
        // the end names that view; e.g. if claimButton is absent, the message carries the
        // claimButton resource name.
        int missingId = R.id.closeButton;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.closeButton);
        if (imageButton != null) {
            missingId = R.id.claimButton;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.claimButton);
            if (materialButton != null) {
                missingId = R.id.watchAdButton;
                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.watchAdButton);
                if (materialButton2 != null) {
                    missingId = R.id.existingCodeText;
                    // existingCodeText and titleText are only checked for presence and are not
                    // stored in the holder.
                    if (((MaterialCardView) ViewFinder.findChildViewById(inflate, R.id.existingCodeText)) != null) {
                        missingId = R.id.loadingBar;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.loadingBar);
                        if (progressBar != null) {
                            missingId = R.id.pointsText;
                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.pointsText);
                            if (textView != null) {
                                missingId = R.id.statusText;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.statusText);
                                if (textView2 != null) {
                                    missingId = R.id.subtitleText;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.subtitleText);
                                    if (textView3 != null) {
                                        missingId = R.id.titleText;
                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.titleText)) != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            RewardsViews rewardsViews = new RewardsViews();
                                            rewardsViews.closeButton = imageButton;
                                            rewardsViews.claimButton = materialButton;
                                            rewardsViews.watchAdButton = materialButton2;
                                            rewardsViews.progressBar = progressBar;
                                            rewardsViews.pointsText = textView;
                                            rewardsViews.statusText = textView2;
                                            rewardsViews.subtitleText = textView3;
                                            // balanceText gets the same TextView as pointsText, so
                                            // a write through either field changes one and the
                                            // same view.
                                            rewardsViews.balanceText = textView;
                                            this.views = rewardsViews;
                                            setContentView(constraintLayout);
                                            AuthUser currentUser = FirebaseAuth.getInstance().f;
                                            // A null or anonymous user gets the login dialog, and
                                            // the method returns before any listener is attached
                                            // or any load is started.
                                            if (currentUser == null || currentUser.isAnonymous()) {
                                                AppHelpers.showLoginRequired(this, R.string.login_required_ad, new DialogCallback(this, 0), new DialogCallback(this, 1));
                                                return;
                                            }

                                            ((ImageButton) this.views.closeButton).setOnClickListener(new ButtonClickListener(this, 0));
                                            ((ProgressBar) this.views.progressBar).setVisibility(View.VISIBLE);
                                            ((TextView) this.views.pointsText).setText("—");
                                            // The reward settings load gets a MultiTaskHandler as
                                            // its callback. The progress bar is shown before this
                                            // load and again before the background task, and the
                                            // points text shows a dash until something replaces
                                            // it.
                                            AppHelpers.loadRewardConfig(this, new MultiTaskHandler(this, 3));
                                            ((ProgressBar) this.views.progressBar).setVisibility(View.VISIBLE);
                                            StartupHelper.execute(new ActivityHolder(this, 6));
                                            ((MaterialButton) this.views.claimButton).setOnClickListener(new ButtonClickListener(this, 1));
                                            ((MaterialButton) this.views.watchAdButton).setOnClickListener(new ButtonClickListener(this, 2));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup failed; getResourceName turns the tracked id
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Loads a rewarded ad once, using the configured unit id or the default one.
    public final void loadRewardAd() {
        if (!this.rewardConfig.enabled) {
            return;
        }
        // Guards against a second request: once an ad is held or a load is in flight, further
        // calls do nothing.
        if (this.rewardedAd != null || this.isLoading) {
            return;
        }
        String str = this.rewardConfig.adUnitId;
        // A null, empty or whitespace-only adUnitId falls back to the reward_ad_unit_id string
        // resource; any other value is trimmed, e.g. ' abc ' becomes 'abc'.
        String string = (str == null || str.trim().isEmpty()) ? getString(R.string.reward_ad_unit_id) : this.rewardConfig.adUnitId.trim();
        // Set before the load call, so a call that arrives while the request runs sees the flag
        // and returns.
        this.isLoading = true;
        RewardedAdLoader.load(this, string, new AdRequestWrapper(new AdRequestConfig(3)), new AdLoadCallback(this, 1));
    }
}
