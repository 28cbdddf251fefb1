/*
 * Shows the signed-in user's profile, plan and usage from Firebase. onCreate inflates and checks
 * the layout and packs its views into a ProfileBinding. For a missing or anonymous user it shows a
 * login-required dialog and returns before any listener is attached. Otherwise it fills name and
 * email, attaches ProfileNavListener to the five action buttons with codes 0 to 4 and hooks the
 * bottom navigation. It then reads config/planLimits once and opens live snapshot listeners on the
 * subscription and user documents, whose registrations onDestroy removes. showPlanInfo renders
 * whatever snapshot is held in subSnap.
 */
package com.calratix.ui.profile;

import profile.ErrorDialogListener;
import profile.ProfileNavListener;
import profile.FirestoreCallback;
import profile.SnapshotListener;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppHelpers;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.calratix.ui.widget.KyaBottomNavBar;

import viewutils.ViewFinder;

import androidx.appcompat.app.AppCompatActivity;

import bindings.ProfileBinding;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.DocumentReference;
import com.calratix.R;

public class ProfileActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    public ProfileBinding binding;
    public ListenerRegistration subR;
    public ListenerRegistration userR;
    /**
     * Stays empty when onCreate returns early for a missing or anonymous user.
     */
    public String uid = "";
    public DocumentSnapshot subSnap;
    /**
     * Trial size used by showPlanInfo when trialRemaining is absent and as the lowest maximum for
     * the trial progress bar.
     */
    public int defaultTrialLimit = 3;

    @Override
    public final void onCreate(Bundle s) {
        super.onCreate(s);
        View view = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        FrameLayout frame = (FrameLayout) requireView(view, R.id.profileHeader);
        KyaBottomNavBar bottomNav = (KyaBottomNavBar) requireView(view, R.id.bottomNav);
        MaterialButton firstActionButton = (MaterialButton) requireView(view, R.id.btnEditName);
        MaterialButton thirdActionButton = (MaterialButton) requireView(view, R.id.btnFeedback);
        MaterialButton fourthActionButton = (MaterialButton) requireView(view, R.id.btnLogout);
        MaterialButton fifthActionButton = (MaterialButton) requireView(view, R.id.btnDeleteAccount);
        MaterialButton secondActionButton = (MaterialButton) requireView(view, R.id.btnAbout);
        View usageContainer = requireView(view, R.id.usageContainer);
        LinearLayout paidPlanLayout = (LinearLayout) requireView(view, R.id.paidPlanLayout);
        LinearLayout trialLayout = (LinearLayout) requireView(view, R.id.trialLayout);
        // These views are looked up only so that a layout without them fails here; the results are
        // not kept.
        requireView(view, R.id.imgProfile);
        requireView(view, R.id.profileScroll);
        ProgressBar trialProgress = (ProgressBar) requireView(view, R.id.trialProgress);
        TextView nameText = (TextView) requireView(view, R.id.tvName);
        TextView accountNameText = (TextView) requireView(view, R.id.tvAccountName);
        TextView emailText = (TextView) requireView(view, R.id.tvEmail);
        TextView accountEmailText = (TextView) requireView(view, R.id.tvAccountEmail);
        TextView monthlyUsageText = (TextView) requireView(view, R.id.tvMonthlyUsage);
        TextView planText = (TextView) requireView(view, R.id.tvPlan);
        TextView todayUsageText = (TextView) requireView(view, R.id.tvTodayUsage);
        TextView trialRemainingText = (TextView) requireView(view, R.id.tvTrialRemaining);
        requireView(view, R.id.textVoiceCardTitle);
        TextView noPlanText = (TextView) requireView(view, R.id.tvNoPlan);
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ProfileBinding(root, frame, bottomNav, firstActionButton,
                thirdActionButton, fourthActionButton, fifthActionButton, secondActionButton,
                usageContainer, paidPlanLayout, trialLayout, trialProgress, nameText,
                accountNameText, emailText, accountEmailText, monthlyUsageText, planText,
                todayUsageText, trialRemainingText, noPlanText);
        setContentView(root);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // An anonymous session counts as not signed in; returning here leaves uid empty and subR
        // and userR null.
        if (user == null || user.isAnonymous()) {
            AppHelpers.showLoginRequired(this, R.string.profile_login_required,
                        new ErrorDialogListener(this, 0),
                        new ErrorDialogListener(this, 1));
            return;
        }
        uid = user.getUid();

        showUserInfo(user);

        binding.firstActionButton.setOnClickListener(new ProfileNavListener(this, 0));
        binding.secondActionButton.setOnClickListener(new ProfileNavListener(this, 1));
        binding.thirdActionButton.setOnClickListener(new ProfileNavListener(this, 2));
        binding.fourthActionButton.setOnClickListener(new ProfileNavListener(this, 3));
        binding.fifthActionButton.setOnClickListener(new ProfileNavListener(this, 4));

        binding.bottomNav.setSelectedItemId(R.id.nav_profile);
        binding.bottomNav.setOnItemSelectedListener(new FirestoreCallback(this));

        // One-off read of the shared plan-limits document; separate FirestoreCallback instances
        // are registered for success and failure.
        FirebaseFirestore.getInstance().document("config/planLimits")
                .get()
                .addOnSuccessListener(new FirestoreCallback(this))
                .addOnFailureListener(new FirestoreCallback(this));

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The subscription is a document below the user's own document,
        // users/{uid}/billing/subscription, while userRef points at the user document itself.
        DocumentReference subRef = db.document("users/" + user.getUid() + "/billing/subscription");
        DocumentReference userRef = db.collection("users").document(user.getUid());

        // The registration results are kept so onDestroy can call remove() on each of them.
        subR = subRef.addSnapshotListener(new SnapshotListener(this, 0));
        // Codes 0 and 1 give the two SnapshotListener instances separate roles, one for the
        // subscription document and one for the user document.
        userR = userRef.addSnapshotListener(new SnapshotListener(this, 1));
    }

    // Looks up a required child view, failing the same way generated view bindings do when it is absent
    private static View requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void onDestroy() {
        // Each registration is null-checked because the early return in onCreate never creates
        // them; removing them stops further snapshot events from reaching this destroyed activity.
        super.onDestroy();
        if (subR != null) subR.remove();
        if (userR != null) userR.remove();
    }

    public final void showUserInfo(FirebaseUser user) {
        // A missing email shows an em dash and a missing or empty display name falls back to
        // profile_default_name; both values fill the header and the account section.
        String email = user.getEmail() != null ? user.getEmail() : "\u2014";
        String name = user.getDisplayName() != null && !user.getDisplayName().isEmpty()
                ? user.getDisplayName() : getString(R.string.profile_default_name);

        binding.nameText.setText(name);
        binding.emailText.setText(email);
        binding.accountNameText.setText(name);
        binding.accountEmailText.setText(email);
    }

    public final void showPlanInfo() {
        DocumentSnapshot snap = subSnap;
        // Without a stored snapshot for which exists() is true, every plan and usage view is hidden.
        // The plan label is reset to the same resource used for free_trial.
        if (snap != null && snap.exists()) {
            binding.noPlanText.setVisibility(View.GONE);
            // A null or empty planId is handled as free_trial, while an id not in the switch, for
            // example "gold", shows the generic plan_other label.
            String planId = snap.getString("planId");
            if (planId == null || planId.isEmpty()) planId = "free_trial";
            switch (planId) {
                case "basic": binding.planText.setText(getString(R.string.plan_basic)); break;
                case "family": binding.planText.setText(getString(R.string.plan_family)); break;
                case "monthly": binding.planText.setText(getString(R.string.plan_monthly)); break;
                case "pro": binding.planText.setText(getString(R.string.plan_pro)); break;
                case "semiannual": binding.planText.setText(getString(R.string.plan_semiannual)); break;
                case "yearly": binding.planText.setText(getString(R.string.plan_yearly)); break;
                case "free_trial": binding.planText.setText(getString(R.string.plan_free_trial)); break;
                default: binding.planText.setText(getString(R.string.plan_other)); break;
            }

            Long usedToday = snap.getLong("usedTodayCount");
            // A negative stored count is clamped to 0, and a missing field also shows 0.
            int todayCount = usedToday != null ? Math.max(0, usedToday.intValue()) : 0;
            binding.todayUsageText.setVisibility(View.VISIBLE);
            binding.todayUsageText.setText(getString(R.string.profile_today_usage, todayCount));

            binding.usageContainer.setVisibility(View.VISIBLE);
            Long usedMonth = snap.getLong("usedThisMonth");
            String monthKey = snap.getString("monthKey");
            // The monthly line needs both usedThisMonth and a non-empty monthKey and never appears
            // on free_trial; a basic plan with usedThisMonth 12 but no monthKey hides it.
            if (usedMonth != null && monthKey != null && !monthKey.isEmpty()
                    && !"free_trial".equals(planId)) {
                binding.monthlyUsageText.setVisibility(View.VISIBLE);
                binding.monthlyUsageText.setText(getString(R.string.profile_month_usage, usedMonth.intValue()));
            } else {
                binding.monthlyUsageText.setVisibility(View.GONE);
            }

            if ("free_trial".equals(planId)) {
                binding.paidPlanLayout.setVisibility(View.GONE);
                binding.trialLayout.setVisibility(View.VISIBLE);
                Long trialR = snap.getLong("trialRemaining");
                // With defaultTrialLimit 3, a missing trialRemaining shows 3 of 3; a stored 5
                // raises the maximum to 5 and fills the bar; a stored -2 is clamped to 0 of 3, an
                // empty bar.
                int trialRemaining = Math.max(0, trialR != null ? trialR.intValue() : defaultTrialLimit);
                int trialTotal = Math.max(defaultTrialLimit, trialRemaining);
                binding.trialRemainingText.setText(getString(R.string.profile_trial_left, trialRemaining));
                binding.trialProgress.setMax(trialTotal);
                // trialTotal is never below trialRemaining, so the progress always equals
                // trialRemaining.
                binding.trialProgress.setProgress(Math.min(trialRemaining, trialTotal));
            } else {
                // Every plan except free_trial, unknown ids included, shows the paid layout
                // instead of the trial one.
                binding.trialLayout.setVisibility(View.GONE);
                binding.paidPlanLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.planText.setText(R.string.plan_free_trial);
            binding.noPlanText.setVisibility(View.VISIBLE);
            binding.trialLayout.setVisibility(View.GONE);
            binding.paidPlanLayout.setVisibility(View.GONE);
            binding.usageContainer.setVisibility(View.GONE);
            binding.todayUsageText.setVisibility(View.GONE);
            binding.monthlyUsageText.setVisibility(View.GONE);
        }
    }
}
