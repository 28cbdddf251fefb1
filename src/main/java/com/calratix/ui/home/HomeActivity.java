/*
 * Builds and runs the home screen for a signed-in or guest user. onCreate reads the current user.
 * A thrown error goes to StartupErrorActivity, and a missing user gets a spinner while
 * ActivityUtils.ensureSignedIn runs. Otherwise redirectIfNeeded may stop setup before setupViews
 * builds the layout. setupViews is the only place binding is assigned; it wires listeners and
 * starts Firestore reads whose results reach callback objects that hold this activity. The
 * lifecycle methods, the back handler and loadSubscription check binding first, so they do nothing
 * until setup has succeeded.
 */
package com.calratix.ui.home;

import app.callback.ClickDispatcher;
import app.callback.DialogClickListener;
import app.callback.HomeCallbacks;
import app.callback.HomeClickListener;
import app.callback.HomeDialogClickListener;
import app.callback.MultiCallback;
import app.callback.MultiSuccessHandler;
import app.callback.NavClickListener;
import app.callback.PlanLoadCallback;
import app.callback.TaskRunnable;

import shimmer.ShimmerDrawable;

import app.dispatch.FlaggedText;

import widgets.ProfileTextView;

import utils.ActivityUtils;

import helpers.ButtonHelper;

import colors.ColorCompat;

import views.ViewFinder;

import tasks.FailureListener;

import databinding.ActivityHomeBinding;

import dialogs.AlertDialogBuilder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.R;
import com.calratix.data.local.LocalDataStore;
import com.calratix.ui.error.StartupErrorActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.widget.KyaBottomNavBar;

import androidx.appcompat.app.AppCompatActivity;
import compat.DialogParams;

import app.auth.AuthUser;

import accountdata.FirebaseUserImpl;

import java.util.Calendar;
import java.util.WeakHashMap;

/**
 * Its state is shared with the callback and listener objects that receive this activity: binding
 * holds the home views, adsRequested gates the reward config request, and mealType is the meal
 * type sent to ingredient input.
 */
public class HomeActivity extends AppCompatActivity {
    public static final int NONE = 0;
    /**
     * Null until setupViews has found every required view. It stays null when there is no user,
     * when redirectIfNeeded returns true or when a required view is missing, so every reader
     * checks it.
     */
    public ActivityHomeBinding binding;
    /**
     * setupViews sets this before requesting the reward config and skips the request while it is
     * true, so repeated setupViews calls on one instance ask only once.
     */
    public boolean adsRequested;
    /**
     * Starting value only: setupViews replaces it with a type chosen from the hour of day, and
     * openIngredientInput sends the current value as the meal_type extra.
     */
    public String mealType = "breakfast";
    public int trialTotal = 5;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FirebaseAuth.getInstance can throw when no default Firebase app is set up. Any Throwable
        // from this read opens the startup error screen and ends this activity before a layout is
        // set.
        AuthUser currentUser;
        try {
            currentUser = FirebaseAuth.getInstance().f;
        } catch (Throwable t) {
            StartupErrorActivity.launch(this, t);
            finish();
            return;
        }
        // No signed-in user: the only content is a centred spinner on a plain FrameLayout, and the
        // method returns without building the home layout. binding stays null, so onStart, onStop,
        // onResume and back handling skip their binding work.
        if (currentUser == null) {
            FrameLayout fallbackRoot = new FrameLayout(this);
            ProgressBar fallbackProgress = new ProgressBar(this);
            // WRAP_CONTENT with CENTER gravity keeps the spinner at its natural size in the middle
            // of the full-screen frame.
            FrameLayout.LayoutParams pbParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pbParams.gravity = Gravity.CENTER;
            fallbackRoot.addView(fallbackProgress, pbParams);
            setContentView(fallbackRoot);
            // A failure while starting the sign-in flow is handled like a failure reading the
            // user: error screen, then finish.
            try {
                ActivityUtils.ensureSignedIn(this, new HomeCallbacks(this));
            } catch (Throwable t) {
                StartupErrorActivity.launch(this, t);
                finish();
            }
            return;
        }
        // When redirectIfNeeded returns true, the home views are not built and binding stays null.
        if (ActivityUtils.redirectIfNeeded(this, currentUser)) return;
        setupViews(currentUser);
        // The flag is read only after setupViews. It is removed before the dialog opens, so later
        // reads of this same intent object return the default false and do not show the dialog
        // again.
        if (getIntent().getBooleanExtra("extra_after_signin_delete_account", false)) {
            getIntent().removeExtra("extra_after_signin_delete_account");
            showReauthDialog(currentUser);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-reads the cached health tip each time the activity comes to the foreground, so a tip
        // stored while it was away replaces the shown text.
        LocalDataStore local = LocalDataStore.getInstance(this);
        String healthTip = local.prefs.getString("home_health_tip_n8n", null);
        // A null or empty stored tip is treated as no tip. The text view then keeps whatever it
        // showed before, including the layout's own text.
        if (healthTip == null || healthTip.isEmpty()) {
            healthTip = null;
        }
        // binding is null when the layout was never built, so the tip is applied only to a
        // finished home screen.
        if (binding != null && !TextUtils.isEmpty(healthTip)) {
            binding.healthTipText.setText(healthTip);
        }
    }
    @Override
    public final void onStart() {
        // Runs on every start, so the animation that setupViews attached to planDetailsButton
        // resumes after onStop has stopped it. Before setupViews has run, binding is null and
        // nothing happens.
        super.onStart();
        if (binding != null) {
            ButtonHelper.restartAnimation(binding.planDetailsButton);
        }
    }

    @Override
    public final void onStop() {
        if (binding != null) {
            // Stop the animated drawable while the activity is not visible.
            View root = binding.planDetailsButton;
            // The drawable is reached through a view tag, not a field. When the tag is missing or
            // holds another type, nothing is stopped.
            Object tag = root.getTag(R.id.shimmer_drawable_tag);
            if (tag instanceof ShimmerDrawable) {
                ((ShimmerDrawable) tag).stop();
            }
            WeakHashMap viewMap = ViewCompat.sViewPropertyAnimatorMap;
            // Setting LAYER_TYPE_NONE drops any hardware or software layer the button had while it
            // was not visible.
            root.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // super.onStop runs last, after the button's animation has been handled.
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open drawer on the start side and consumes the press. The default
        // back handling runs only when there is no binding or that drawer is closed.
        if (binding != null) {
            // findDrawerWithGravity returns null when no drawer sits on the start edge. The
            // ternary then treats the drawer as closed.
            View drawerView = binding.drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawerView != null ? binding.drawerLayout.isDrawerOpen(drawerView) : false) {
                // closeDrawers closes every drawer in the layout, not just the start one that was
                // found open.
                binding.drawerLayout.closeDrawers();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Asks Firestore for users/{uid}/billing/subscription. Success and failure go asynchronously
     * to two separate HomeCallbacks instances. Example: uid "abc" reads
     * users/abc/billing/subscription. Nothing is requested while binding is null.
     */
    public final void loadSubscription(String uid) {
        if (binding == null) return;
        FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").get()
                .addOnSuccessListener(new HomeCallbacks(this))
                .addOnFailureListener(new HomeCallbacks(this));
    }

    public final void showReauthDialog(AuthUser user) {
        // Guests and a null user get no dialog. Only a non-anonymous account is asked to sign in
        // again.
        if (user == null || user.isAnonymous()) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(R.string.reauth_required_title);
        builder.setMessage(R.string.reauth_required_message);
        // The negative button is given a text but no listener here.
        builder.setNegativeButton(R.string.reauth_required_password, null);
        DialogClickListener cancelListener = new DialogClickListener(this, 0);
        // The neutral button is set by writing the builder's params fields directly, with its text
        // resolved through the params' context rather than the activity.
        DialogParams params = (DialogParams) builder.params;
        params.neutralButtonText = params.context.getText(R.string.reauth_required_cancel);
        params.neutralButtonListener = cancelListener;
        // The positive button hands this activity and the user to HomeDialogClickListener, which
        // receives the click.
        builder.setPositiveButton(R.string.reauth_required_continue, new HomeDialogClickListener(0, this, user));
        builder.show();
    }

    /**
     * Inflates activity_home and looks up each required child in a fixed order. Before each
     * lookup, id is set to that view's resource id, so the first missing view leaves id pointing
     * at it. The method then falls through the nested ifs to the exception at the end. Example: if
     * fab_scan is absent, id holds R.id.fab_scan and the message ends with that resource's name.
     * Only when every view exists is binding built, the screen shown and the listeners and remote
     * reads started. The user must be a FirebaseUserImpl, because it is cast below whether or not
     * it is anonymous.
     */
    public final void setupViews(AuthUser user) {
        // Inflated with no parent. The same root is later cast to DrawerLayout and becomes the
        // content view, so the views found here are the ones shown.
        View root = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        int id = R.id.bottom_navigation_bar;
        // ViewFinder.findChildViewById is used for every lookup, and a null result for any of them
        // ends setup with the missing-view exception.
        FrameLayout bottomNavBar = (FrameLayout) ViewFinder.findChildViewById(root, R.id.bottom_navigation_bar);
        if (bottomNavBar != null) {
            id = R.id.bottom_nav;
            KyaBottomNavBar bottomNav = (KyaBottomNavBar) ViewFinder.findChildViewById(root, R.id.bottom_nav);
            if (bottomNav != null) {
                id = R.id.card_container;
                ConstraintLayout cardContainer = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.card_container);
                if (cardContainer != null) {
                    id = R.id.fab_overflow;
                    ImageButton menuButton = (ImageButton) ViewFinder.findChildViewById(root, R.id.fab_overflow);
                    if (menuButton != null) {
                        id = R.id.fab_details;
                        MaterialButton detailsButton = (MaterialButton) ViewFinder.findChildViewById(root, R.id.fab_details);
                        if (detailsButton != null) {
                            id = R.id.fab_scan;
                            MaterialButton planDetailsButton = (MaterialButton) ViewFinder.findChildViewById(root, R.id.fab_scan);
                            if (planDetailsButton != null) {
                                id = R.id.home_content;
                                ConstraintLayout content = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.home_content);
                                if (content != null) {
                                    id = R.id.ingredient_card;
                                    MaterialCardView viewDetailsCard = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.ingredient_card);
                                    if (viewDetailsCard != null) {
                                        id = R.id.meal_plan_card;
                                        MaterialCardView planStatsCard = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.meal_plan_card);
                                        if (planStatsCard != null) {
                                            id = R.id.meal_type_group;
                                            ChipGroup planBarCard = (ChipGroup) ViewFinder.findChildViewById(root, R.id.meal_type_group);
                                            if (planBarCard != null) {
                                                id = R.id.meal_type_label;
                                                // Presence-only check: this view and several later
                                                // ones (the logo, voice icon, settings hint, plan
                                                // details container and scroll, and five titles) are
                                                // not kept in the binding. A missing one still stops
                                                // setup.
                                                if (ViewFinder.findChildViewById(root, R.id.meal_type_label) != null) {
                                                    // The inflated root itself must be a DrawerLayout. A
                                                    // different root type fails this cast with
                                                    // ClassCastException, not the missing-view
                                                    // exception.
                                                    DrawerLayout drawer = (DrawerLayout) root;
                                                    id = R.id.imgHomeLogo;
                                                    if (ViewFinder.findChildViewById(root, R.id.imgHomeLogo) != null) {
                                                        id = R.id.imgVoiceIcon;
                                                        if (ViewFinder.findChildViewById(root, R.id.imgVoiceIcon) != null) {
                                                            id = R.id.nav_icon_hint_profile;
                                                            ImageView navIconHintProfile = (ImageView) ViewFinder.findChildViewById(root, R.id.nav_icon_hint_profile);
                                                            if (navIconHintProfile != null) {
                                                                id = R.id.nav_icon_hint_settings;
                                                                if (ViewFinder.findChildViewById(root, R.id.nav_icon_hint_settings) != null) {
                                                                    id = R.id.nav_view;
                                                                    NavigationView drawerNav = (NavigationView) ViewFinder.findChildViewById(root, R.id.nav_view);
                                                                    if (drawerNav != null) {
                                                                        id = R.id.plan_details_container;
                                                                        if (ViewFinder.findChildViewById(root, R.id.plan_details_container) != null) {
                                                                            id = R.id.plan_details_scroll;
                                                                            if (ViewFinder.findChildViewById(root, R.id.plan_details_scroll) != null) {
                                                                                id = R.id.plan_stat_card_1;
                                                                                // Each of the five plan stat cards is required and
                                                                                // is passed to the binding in order one to five.
                                                                                MaterialCardView planStatCard1 = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.plan_stat_card_1);
                                                                                if (planStatCard1 != null) {
                                                                                    id = R.id.plan_stat_card_2;
                                                                                    MaterialCardView planStatCard2 = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.plan_stat_card_2);
                                                                                    if (planStatCard2 != null) {
                                                                                        id = R.id.plan_stat_card_3;
                                                                                        MaterialCardView planStatCard3 = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.plan_stat_card_3);
                                                                                        if (planStatCard3 != null) {
                                                                                            id = R.id.plan_stat_card_4;
                                                                                            MaterialCardView planStatCard4 = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.plan_stat_card_4);
                                                                                            if (planStatCard4 != null) {
                                                                                                id = R.id.plan_stat_card_5;
                                                                                                MaterialCardView planStatCard5 = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.plan_stat_card_5);
                                                                                                if (planStatCard5 != null) {
                                                                                                    id = R.id.textSectionTitle;
                                                                                                    if (ViewFinder.findChildViewById(root, R.id.textSectionTitle) != null) {
                                                                                                        id = R.id.textTrialTitle;
                                                                                                        if (ViewFinder.findChildViewById(root, R.id.textTrialTitle) != null) {
                                                                                                            id = R.id.textRewardsTitle;
                                                                                                            if (ViewFinder.findChildViewById(root, R.id.textRewardsTitle) != null) {
                                                                                                                id = R.id.textGreeting;
                                                                                                                TextView welcomeTitle = (TextView) ViewFinder.findChildViewById(root, R.id.textGreeting);
                                                                                                                if (welcomeTitle != null) {
                                                                                                                    id = R.id.textHealthTip;
                                                                                                                    TextView healthTipText = (TextView) ViewFinder.findChildViewById(root, R.id.textHealthTip);
                                                                                                                    if (healthTipText != null) {
                                                                                                                        id = R.id.textTrialLeft;
                                                                                                                        TextView statusText = (TextView) ViewFinder.findChildViewById(root, R.id.textTrialLeft);
                                                                                                                        if (statusText != null) {
                                                                                                                            id = R.id.textTypeCardTitle;
                                                                                                                            if (ViewFinder.findChildViewById(root, R.id.textTypeCardTitle) != null) {
                                                                                                                                id = R.id.textVoiceCardTitle;
                                                                                                                                if (ViewFinder.findChildViewById(root, R.id.textVoiceCardTitle) != null) {
                                                                                                                                    id = R.id.textPoints;
                                                                                                                                    TextView viewDetailsTitle = (TextView) ViewFinder.findChildViewById(root, R.id.textPoints);
                                                                                                                                    if (viewDetailsTitle != null) {
                                                                                                                                        id = R.id.textTipTitle;
                                                                                                                                        if (ViewFinder.findChildViewById(root, R.id.textTipTitle) != null) {
                                                                                                                                            // binding is assigned only here, after every lookup
                                                                                                                                            // succeeded, so a non-null binding means all of its
                                                                                                                                            // views exist. The same DrawerLayout fills both the
                                                                                                                                            // root slot and the drawer slot of the binding.
                                                                                                                                            this.binding = new ActivityHomeBinding(drawer, bottomNavBar, bottomNav, cardContainer, menuButton, detailsButton, planDetailsButton, content, viewDetailsCard, planStatsCard, planBarCard, drawer, navIconHintProfile, drawerNav, planStatCard1, planStatCard2, planStatCard3, planStatCard4, planStatCard5, welcomeTitle, healthTipText, statusText, viewDetailsTitle);
                                                                                                                                            setContentView(drawer);
                                                                                                                                            // Marks the home entry as selected in the drawer
                                                                                                                                            // menu to match this screen.
                                                                                                                                            this.binding.navView.setCheckedItem(R.id.nav_home);
                                                                                                                                            // The NavigationView must have a header view. The
                                                                                                                                            // title and subtitle are searched in the first child
                                                                                                                                            // of its header layout and may each be absent, hence
                                                                                                                                            // the null checks below.
                                                                                                                                            View navHeader = this.binding.navView.presenter.headerLayout.getChildAt(0);
                                                                                                                                            ProfileTextView navHeaderTitle = navHeader.findViewById(R.id.nav_header_title);
                                                                                                                                            ProfileTextView navHeaderSubtitle = navHeader.findViewById(R.id.nav_header_subtitle);
                                                                                                                                            // Guests get fixed header texts with up to three
                                                                                                                                            // subtitle lines. Signed-in users get their trimmed
                                                                                                                                            // display name and email on one subtitle line. A
                                                                                                                                            // blank name falls back to the unknown-value string
                                                                                                                                            // and a blank email to "—". Example: an email of
                                                                                                                                            // only spaces shows "—".
                                                                                                                                            if (user.isAnonymous()) {
                                                                                                                                                if (navHeaderTitle != null) {
                                                                                                                                                    navHeaderTitle.setText(R.string.guest_nav_header_title);
                                                                                                                                                }
                                                                                                                                                if (navHeaderSubtitle != null) {
                                                                                                                                                    navHeaderSubtitle.setMaxLines(3);
                                                                                                                                                    navHeaderSubtitle.setText(R.string.auth_guest_nav_header_value);
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                if (navHeaderTitle != null) {
                                                                                                                                                    // The display name is trimmed before use, so
                                                                                                                                                    // surrounding spaces never reach the header, and a
                                                                                                                                                    // name made only of spaces counts as missing.
                                                                                                                                                    String name = ((FirebaseUserImpl) user).info.displayName;
                                                                                                                                                    navHeaderTitle.setText(name != null && !name.trim().isEmpty() ? name.trim() : getString(R.string.auth_unknown_value));
                                                                                                                                                }
                                                                                                                                                if (navHeaderSubtitle != null) {
                                                                                                                                                    navHeaderSubtitle.setMaxLines(1);
                                                                                                                                                    String email = ((FirebaseUserImpl) user).info.email;
                                                                                                                                                    navHeaderSubtitle.setText(email != null && !email.trim().isEmpty() ? email.trim() : "—");
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // For guests, the first menu item that has a submenu
                                                                                                                                            // is retitled with the guest label, and its
                                                                                                                                            // nav_profile entry is hidden if present. The loop
                                                                                                                                            // stops at that item, so later submenus keep their
                                                                                                                                            // titles. With no submenu anywhere, it just walks
                                                                                                                                            // the whole menu.
                                                                                                                                            if (user.isAnonymous()) {
                                                                                                                                                Menu navMenu = this.binding.navView.getMenu();
                                                                                                                                                int idx = 0;
                                                                                                                                                loop:
                                                                                                                                                while (idx < navMenu.size()) {
                                                                                                                                                    MenuItem item = navMenu.getItem(idx);
                                                                                                                                                    if (!item.hasSubMenu()) {
                                                                                                                                                        idx++;
                                                                                                                                                    } else {
                                                                                                                                                        item.setTitle(R.string.my_plan_guest_label);
                                                                                                                                                        Menu sub = item.getSubMenu();
                                                                                                                                                        if (sub != null) {
                                                                                                                                                            MenuItem profile = sub.findItem(R.id.nav_profile);
                                                                                                                                                            if (profile != null) {
                                                                                                                                                                profile.setVisible(false);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        break loop;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                // The upgrade button is looked up from the activity,
                                                                                                                                                // not the binding, and may be absent. For guests it
                                                                                                                                                // is restyled as an outlined create-account button
                                                                                                                                                // with the same text as its content description.
                                                                                                                                                MaterialButton upgradeBtn = findViewById(R.id.upgrade_button);
                                                                                                                                                if (upgradeBtn != null) {
                                                                                                                                                    upgradeBtn.setText(R.string.auth_create_account_button);
                                                                                                                                                    upgradeBtn.setContentDescription(getString(R.string.auth_create_account_button));
                                                                                                                                                    int accentColor = ColorCompat.getColor(this, R.color.green_dark);
                                                                                                                                                    float d = getResources().getDisplayMetrics().density;
                                                                                                                                                    // A transparent background tint combined with a
                                                                                                                                                    // coloured stroke, text and ripple gives an outlined
                                                                                                                                                    // look in the dark green accent.
                                                                                                                                                    upgradeBtn.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                                                                                                                                                    // Converts 2 dp to pixels with the screen density:
                                                                                                                                                    // density 2.75 gives round(5.5) = 6 px, and density
                                                                                                                                                    // 1.0 gives 2 px.
                                                                                                                                                    upgradeBtn.setStrokeWidth(Math.round(2.0f * d));
                                                                                                                                                    upgradeBtn.setStrokeColor(ColorStateList.valueOf(accentColor));
                                                                                                                                                    upgradeBtn.setTextColor(accentColor);
                                                                                                                                                    upgradeBtn.setRippleColor(ColorStateList.valueOf(ColorCompat.getColor(this, R.color.green_primary)));
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            if (this.binding != null) {
                                                                                                                                                // Guests never see the plan stats card. For
                                                                                                                                                // signed-in users, config/planLimits is read, and
                                                                                                                                                // its success and failure go to two separate
                                                                                                                                                // PlanLoadCallback instances built with this
                                                                                                                                                // activity and the user.
                                                                                                                                                if (user.isAnonymous()) {
                                                                                                                                                    this.binding.planStatsCard.setVisibility(View.GONE);
                                                                                                                                                } else {
                                                                                                                                                    FirebaseFirestore.getInstance().document("config/planLimits").get()
                                                                                                                                                            .addOnSuccessListener(new PlanLoadCallback(this, user))
                                                                                                                                                            .addOnFailureListener(new PlanLoadCallback(this, user));
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // Looked up again because the earlier variable
                                                                                                                                            // belongs to the guest block. The NavClickListener
                                                                                                                                            // is attached for guests and signed-in users alike.
                                                                                                                                            View upgradeBtn = findViewById(R.id.upgrade_button);
                                                                                                                                            if (upgradeBtn != null) {
                                                                                                                                                upgradeBtn.setOnClickListener(new NavClickListener(this, user, 0));
                                                                                                                                            }
                                                                                                                                            // Another PlanLoadCallback instance, with the same
                                                                                                                                            // arguments, handles drawer menu selections.
                                                                                                                                            this.binding.navView.setNavigationItemSelectedListener(new PlanLoadCallback(this, user));
                                                                                                                                            LocalDataStore local = LocalDataStore.getInstance(this);
                                                                                                                                            // Applies the cached health tip during setup, so it
                                                                                                                                            // shows without waiting for onResume, which applies
                                                                                                                                            // the same preference again. A null or empty value
                                                                                                                                            // leaves the layout's text in place.
                                                                                                                                            String initialTip = local.prefs.getString("home_health_tip_n8n", null);
                                                                                                                                            if (initialTip == null || initialTip.isEmpty()) {
                                                                                                                                                initialTip = null;
                                                                                                                                            }
                                                                                                                                            if (!TextUtils.isEmpty(initialTip)) {
                                                                                                                                                this.binding.healthTipText.setText(initialTip);
                                                                                                                                            }
                                                                                                                                            // Cast for every user, guest included, so setupViews
                                                                                                                                            // requires a FirebaseUserImpl and throws
                                                                                                                                            // ClassCastException for any other AuthUser.
                                                                                                                                            FirebaseUserImpl userImpl = (FirebaseUserImpl) user;
                                                                                                                                            String tempName = userImpl.info.displayName;
                                                                                                                                            // A name with text is trimmed and formatted into
                                                                                                                                            // home_welcome_user. A missing or blank name uses
                                                                                                                                            // the plain home_welcome text instead.
                                                                                                                                            if (tempName != null && !tempName.trim().isEmpty()) {
                                                                                                                                                this.binding.welcomeTitle.setText(getString(R.string.home_welcome_user, tempName.trim()));
                                                                                                                                            } else {
                                                                                                                                                this.binding.welcomeTitle.setText(R.string.home_welcome);
                                                                                                                                            }
                                                                                                                                            String uid = userImpl.info.uid;
                                                                                                                                            // Reads the users/{uid} document. The success
                                                                                                                                            // handler gets the user and both nav header views,
                                                                                                                                            // which may be null if they were not found in the
                                                                                                                                            // header.
                                                                                                                                            FirebaseFirestore.getInstance().collection("users").document(uid).get()
                                                                                                                                                    .addOnSuccessListener(new MultiSuccessHandler(this, user, navHeaderTitle, navHeaderSubtitle, 0));
                                                                                                                                            // HomeClickListener is one class used for several
                                                                                                                                            // views. Each instance gets its own integer second
                                                                                                                                            // argument, so the same number must be kept when
                                                                                                                                            // rewiring a view.
                                                                                                                                            this.binding.navIconHintProfile.setOnClickListener(new HomeClickListener(this, 3));
                                                                                                                                            this.binding.menuButton.setOnClickListener(new HomeClickListener(this, 4));
                                                                                                                                            if (this.binding != null) {
                                                                                                                                                // Guests get the add-meal card hidden and no click
                                                                                                                                                // handlers on it or on detailsButton. Signed-in
                                                                                                                                                // users share one listener instance between the card
                                                                                                                                                // and the button.
                                                                                                                                                boolean guest = user.isAnonymous();
                                                                                                                                                this.binding.viewDetailsCard.setVisibility(guest ? View.GONE : View.VISIBLE);
                                                                                                                                                if (!guest) {
                                                                                                                                                    HomeClickListener addMealDetailsListener = new HomeClickListener(this, 2);
                                                                                                                                                    this.binding.viewDetailsCard.setOnClickListener(addMealDetailsListener);
                                                                                                                                                    this.binding.detailsButton.setOnClickListener(addMealDetailsListener);

                                                                                                                                                    // The flag is set before the request, so a later
                                                                                                                                                    // setupViews call on this instance, such as through
                                                                                                                                                    // onUserLoaded, does not request the reward config
                                                                                                                                                    // again.
                                                                                                                                                    if (!adsRequested) {
                                                                                                                                                        adsRequested = true;
                                                                                                                                                        app.common.AppHelpers.loadRewardConfig(this, new HomeCallbacks(this));
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // Ads are set up in two steps. The values cached in
                                                                                                                                            // the ads_config preferences are applied first. Then
                                                                                                                                            // config/ads is fetched, and its result goes through
                                                                                                                                            // MultiCallback with a separate HomeCallbacks
                                                                                                                                            // instance. Missing preferences give disabled ads, a
                                                                                                                                            // null banner unit id and no home banner.
                                                                                                                                            HomeCallbacks cachedAdsUpdater = new HomeCallbacks(this);
                                                                                                                                            SharedPreferences prefs = getSharedPreferences("ads_config", MODE_PRIVATE);
                                                                                                                                            FlaggedText cachedAds = new FlaggedText(prefs.getBoolean("enabled", false), prefs.getString("bannerUnitIdAndroid", null), prefs.getBoolean("showHomeBanner", false));
                                                                                                                                            // runOnUiThread runs the task at once when already
                                                                                                                                            // on the UI thread, as when called from onCreate,
                                                                                                                                            // and otherwise posts it to the main thread.
                                                                                                                                            runOnUiThread(new TaskRunnable(0, this, cachedAds));
                                                                                                                                            FirebaseFirestore.getInstance().document("config/ads").get()
                                                                                                                                                    .addOnSuccessListener(new MultiCallback(9, cachedAdsUpdater, this))
                                                                                                                                                    .addOnFailureListener(new FailureListener(2));
                                                                                                                                            // Picks the starting meal type from the device's
                                                                                                                                            // local hour (0–23): 5–10 breakfast, 11–15 lunch,
                                                                                                                                            // 16–20 dinner, and 21–4 snacks. Example: 16:30
                                                                                                                                            // gives hour 16, so dinner; 04:59 gives hour 4, so
                                                                                                                                            // snacks.
                                                                                                                                            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                                                                                                                                            String autoMealType;
                                                                                                                                            if (hour >= 5 && hour < 11)       autoMealType = "breakfast";
                                                                                                                                            else if (hour >= 11 && hour < 16) autoMealType = "lunch";
                                                                                                                                            else if (hour >= 16 && hour < 21) autoMealType = "dinner";
                                                                                                                                            else                              autoMealType = "snacks";
                                                                                                                                            this.mealType = autoMealType;
                                                                                                                                            ChipGroup chipGroup = this.binding.mealTypeGroup;
                                                                                                                                            // Checks each chip whose tag, as a string, equals
                                                                                                                                            // the chosen type and unchecks the rest. Every child
                                                                                                                                            // is cast to Chip, so the group must hold only
                                                                                                                                            // chips, and a chip with no tag compares as "null"
                                                                                                                                            // and stays unchecked.
                                                                                                                                            for (int i2 = 0; i2 < chipGroup.getChildCount(); i2++) {
                                                                                                                                                Chip c2 = (Chip) chipGroup.getChildAt(i2);
                                                                                                                                                c2.setChecked(autoMealType.equals(String.valueOf(c2.getTag())));
                                                                                                                                            }
                                                                                                                                            // Each chip gets its own ClickDispatcher, created
                                                                                                                                            // with this activity and that chip, after every
                                                                                                                                            // checked state has been set.
                                                                                                                                            for (int i3 = 0; i3 < chipGroup.getChildCount(); i3++) {
                                                                                                                                                View child = (Chip) chipGroup.getChildAt(i3);
                                                                                                                                                child.setOnClickListener(new ClickDispatcher(0, this, child));
                                                                                                                                            }
                                                                                                                                            // The animation is attached once here. onStop stops
                                                                                                                                            // its drawable, and onStart restarts it on later
                                                                                                                                            // starts.
                                                                                                                                            ButtonHelper.attachAnimation(this.binding.planDetailsButton);
                                                                                                                                            this.binding.planDetailsButton.setOnClickListener(new NavClickListener(this, user, 1));
                                                                                                                                            this.binding.cardContainer.setOnClickListener(new HomeClickListener(this, 0));
                                                                                                                                            this.binding.content.setOnClickListener(new HomeClickListener(this, 1));
                                                                                                                                            // The home item is selected before the listener is
                                                                                                                                            // set, so this first selection never reaches
                                                                                                                                            // HomeCallbacks.
                                                                                                                                            this.binding.bottomNav.setSelectedItemId(R.id.nav_home);
                                                                                                                                            this.binding.bottomNav.setOnItemSelectedListener(new HomeCallbacks(this));
                                                                                                                                            // The only successful exit; returning here skips the
                                                                                                                                            // missing-view exception below.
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
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, with id still holding that view's id.
        // getResourceName turns it into the form package:id/entry for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Starts the ingredient input screen with the current mealType and a flag telling it whether
     * to start voice input at once. The meal type is whatever setupViews chose, or any later value
     * stored in the field.
     */
    public final void openIngredientInput(boolean autoStartVoice) {
        Intent intent = new Intent(this, IngredientInputActivity.class);
        intent.putExtra("meal_type", this.mealType);
        intent.putExtra("start_voice", autoStartVoice);
        startActivity(intent);
    }

    /**
     * Delegates unchanged to openIngredientInput with the same voice flag.
     */
    public final void startMealFlow(boolean autoStartVoice) { openIngredientInput(autoStartVoice); }

    /**
     * Runs the same redirect check and setupViews as onCreate for a user supplied later. It does
     * nothing while the activity is finishing. The argument is cast to AuthUser, so any other type
     * throws ClassCastException.
     */
    public final void onUserLoaded(Object user) {
        if (!isFinishing() && !ActivityUtils.redirectIfNeeded(this, (AuthUser) user)) setupViews((AuthUser) user);
    }
}
