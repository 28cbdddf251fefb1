/*
 * Handles two taps on a HomeActivity for a given AuthUser: logging out, or asking for a meal
 * suggestion. Anonymous users take a different route in both cases.
 */
package app.callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.account.BillingRepository;
import app.auth.AuthUser;
import app.tasks.ActivityCallback;

import com.google.firebase.auth.FirebaseAuth;
import com.calratix.data.local.LocalDataStore;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.home.HomeActivity;
import com.calratix.R;

public final class NavClickListener implements View.OnClickListener {

    // 0: log out from the drawer, otherwise: suggest a meal
    public final int kind;
    public final HomeActivity activity;
    public final AuthUser user;

    public NavClickListener(HomeActivity activity, AuthUser user, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The drawer closes first; an anonymous user cannot log out and gets the guest
                // login prompt instead.
                this.activity.binding.drawerLayout.closeDrawers();
                if (this.user.isAnonymous()) {
                    app.common.AppHelpers.showLoginRequired(this.activity, R.string.login_required_guest, null, null);
                } else {
                    FirebaseAuth.getInstance().signOut();
                    // NEW_TASK with CLEAR_TASK clears the existing task, so back from sign-in does
                    // not return to home.
                    this.activity.startActivity(new Intent(this.activity, SignInActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    this.activity.finish();
                }
                return;
            default:
                Log.i("MealPlannerN8n", "Suggest Meal tapped \u2014 meal_type=" + this.activity.mealType);
                if (this.user.isAnonymous()) {
                    // Anonymous users go through BillingRepository with the locally stored key and
                    // an ActivityCallback of kind 1 on this activity; signed-in users start the
                    // meal flow directly.
                    LocalDataStore.getInstance(this.activity);
                    BillingRepository.request(LocalDataStore.getStoredKey(), new ActivityCallback((Object) this.activity, 1));
                } else {
                    this.activity.startMealFlow(false);
                }
                return;
        }
    }
}
