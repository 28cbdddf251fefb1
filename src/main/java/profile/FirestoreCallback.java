// Profile screen callback: bottom-nav selection, and the config/planLimits read (trial size) that then shows the plan.
package profile;

import android.content.Intent;
import android.view.MenuItem;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import navigation.OnItemSelectedListener;
import com.calratix.R;

/**
 * One instance serves as the nav listener and as both listeners of the config read, and that read
 * ends in showPlanInfo on either outcome.
 */
public final class FirestoreCallback implements OnItemSelectedListener, OnSuccessListener, OnFailureListener {
    public final ProfileActivity activity;

    public FirestoreCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home and Saved replace the profile screen; Subscription opens on top without finishing,
        // so Back returns here. Other ids are ignored.
        if (id == R.id.nav_home) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        } else if (id == R.id.navSaved) {
            activity.startActivity(new Intent(activity, SavedActivity.class));
            activity.finish();
        } else if (id == R.id.nav_subscription) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        }
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a DocumentSnapshot yields null plans, which skips straight to
        // showPlanInfo.
        Object plans = result instanceof DocumentSnapshot ? ((DocumentSnapshot) result).get("plans") : null;
        if (plans instanceof Map && ((Map) plans).get("free_trial") instanceof Map) {
            Object total = ((Map) ((Map) plans).get("free_trial")).get("trialTotal");
            // Accepts only 1..20: a trialTotal of 5 or 5.9 sets 5 because intValue truncates,
            // while 0, 25 or a string keep the current defaultTrialLimit.
            if (total instanceof Number && ((Number) total).intValue() > 0 && ((Number) total).intValue() <= 20) {
                activity.defaultTrialLimit = ((Number) total).intValue();
            }
        }
        activity.showPlanInfo();
    }

    @Override
    public void onFailure(Exception e) {
        // A failed read still shows the plan, using whatever defaultTrialLimit already holds.
        activity.showPlanInfo();
    }
}
