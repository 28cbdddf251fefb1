/*
 * Gathers several home-screen callbacks in one object bound to a HomeActivity. The loaded Firebase
 * user goes to the activity, and menu picks open other screens. A change notice resubmits a home
 * task, and the result of a subscription document read drives the trial banner. The success and
 * failure paths of that read touch only the banner, and both do nothing while the activity's
 * binding is null.
 */
package app.callback;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.auth.AuthUser;
import app.compat.ColorCompat;
import app.databinding.ResultBinding;
import app.dispatch.ChangeCallback;
import app.dispatch.Precondition;
import app.dispatch.ResultCallback;
import com.google.firebase.firestore.DocumentSnapshot;
import app.listener.MenuItemSelectionListener;
import app.startup.StartupHelper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.card.MaterialCardView;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.calratix.R;

public final class HomeCallbacks implements ResultCallback, MenuItemSelectionListener, ChangeCallback, OnSuccessListener, OnFailureListener {

    public final HomeActivity activity;

    public HomeCallbacks(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(com.google.firebase.auth.FirebaseUser res) {
        activity.onUserLoaded(res);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Saved and profile finish the home activity, while subscription leaves it on the back
        // stack; ids other than these three are ignored.
        if (item.getItemId() == R.id.navSaved) {
            activity.startActivity(new Intent(activity, SavedActivity.class));
            activity.finish();
        } else if (item.getItemId() == R.id.nav_subscription) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        } else if (item.getItemId() == R.id.nav_profile) {
            activity.startActivity(new Intent(activity, ProfileActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onChanged(Precondition val) {
        // The Precondition value is not read; any change submits a fresh HomeTask of kind 0.
        StartupHelper.submit(new HomeTask(activity, 0));
    }

    @Override
    public void onFailure(Exception e) {
        // Without subscription data the trial banner stays hidden
        ResultBinding binding = activity.binding;
        if (binding != null) {
            View trialBanner = binding.trialBanner;
            if (trialBanner != null) {
                trialBanner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(Object res) {
        DocumentSnapshot snapshot = (DocumentSnapshot) res;
        if (activity.binding != null) {
            // A missing snapshot or a document that does not exist hides the banner, as the
            // failure path does.
            if (snapshot != null && snapshot.exists()) {
                String planId = snapshot.getString("planId");
                // A missing or empty planId counts as the free trial.
                if (planId == null || planId.isEmpty()) {
                    planId = "free_trial";
                }
                // Only free_trial and free show the banner; any other plan id hides it.
                if (!"free_trial".equals(planId) && !"free".equals(planId)) {
                    activity.binding.trialBanner.setVisibility(View.GONE);
                } else {
                    Long trialRemaining = snapshot.getLong("trialRemaining");
                    int remaining;
                    // Negative counts clamp to 0, and a missing count falls back to trialTotal,
                    // which makes used come out as 0.
                    if (trialRemaining != null) {
                        remaining = Math.max(0, trialRemaining.intValue());
                    } else {
                        remaining = activity.trialTotal;
                    }
                    // Example: trialTotal 3 and trialRemaining 1 give total 3 and used 2. A
                    // remaining count above the total, say 7, gives used 0 rather than a negative
                    // number, and a trialTotal of 0 or less is raised to 1.
                    int total = Math.max(1, activity.trialTotal);
                    int used = Math.max(0, total - remaining);
                    activity.binding.trialBanner.setVisibility(View.VISIBLE);
                    TextView trialText = activity.binding.trialText;
                    if (trialText != null) {
                        trialText.setText(activity.getString(R.string.trial_uses_left, Integer.valueOf(remaining)));
                    }
                    int usedColor = ColorCompat.getColor(activity, R.color.brand_green);
                    int remainingColor = ColorCompat.getColor(activity, R.color.trial_dot_remaining);
                    int strokeColor = ColorCompat.getColor(activity, R.color.outline_light);
                    ResultBinding binding = activity.binding;
                    MaterialCardView[] dots = {binding.trialDot1, binding.trialDot2, binding.trialDot3,
                            binding.trialDot4, binding.trialDot5};
                    // One dot per trial use: used ones are filled, dots beyond the total are hidden
                    for (int i = 0; i < 5; i++) {
                        MaterialCardView dot = dots[i];
                        if (dot != null) {
                            // With total 3 and used 2, dots 0 and 1 get the used color and dot 2
                            // the remaining color, and dots 3 and 4 are hidden below; a total
                            // above five leaves all five dots visible.
                            dot.setCardBackgroundColor(i < used ? usedColor : remainingColor);
                            dot.setStrokeColor(strokeColor);
                            dot.setStrokeWidth(1);
                            dot.setVisibility(i < total ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            } else {
                activity.binding.trialBanner.setVisibility(View.GONE);
            }
        }
    }
}
