/*
 * Reads the plan configuration document and copies the free-trial length into the home activity
 * when it is valid, then starts the subscription load for the user's uid. A failed read skips the
 * length but starts the same load, so the subscription is requested once the plan read ends either
 * way. The same object also routes drawer menu items.
 */
package app.callback;

import app.auth.AuthUser;
import app.auth.impl.DefaultAuthUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.calratix.ui.home.HomeActivity;

import java.util.Map;

public final class PlanLoadCallback implements OnSuccessListener, OnFailureListener, NavigationView.OnNavigationItemSelectedListener {

    public final HomeActivity activity;
    public final AuthUser result;

    public PlanLoadCallback(HomeActivity activity, AuthUser result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(Object snapshot) {
        DocumentSnapshot document = (DocumentSnapshot) snapshot;
        Object plans;
        if (document != null) {
            plans = document.get("plans");
        } else {
            plans = null;
        }
        // Take the free trial length from the plan config when it is in range
        if (plans instanceof Map) {
            Object freeTrial = ((Map) plans).get("free_trial");
            if (freeTrial instanceof Map) {
                // trialTotal may be any Number and is truncated by intValue, so 3.7 becomes 3.
                // Values outside 1 to 20, such as 0 or 25, leave the activity's current total
                // unchanged.
                Object trialTotal = ((Map) freeTrial).get("trialTotal");
                if (trialTotal instanceof Number) {
                    int total = ((Number) trialTotal).intValue();
                    if (total > 0 && total <= 20) {
                        this.activity.trialTotal = total;
                    }
                }
            }
        }
        // result must be a DefaultAuthUser; trialTotal is already set when this load starts.
        this.activity.loadSubscription(((DefaultAuthUser) this.result).userInfo.uid);
    }

    @Override
    public void onFailure(Exception e) {
        this.activity.loadSubscription(((DefaultAuthUser) this.result).userInfo.uid);
    }

    /** Drawer items route like the bottom bar, then the drawer closes. */
    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem item) {
        new HomeCallbacks(this.activity).onMenuItemSelected(item);
        this.activity.binding.drawerLayout.closeDrawers();
        return true;
    }
}
