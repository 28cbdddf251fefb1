/*
 * Handles taps on home-screen controls, choosing the action from a fixed action code and acting on
 * the bound HomeActivity.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.rewards.RewardsActivity;

public final class HomeClickListener implements View.OnClickListener {

    // 0 and 1: meal flow, 2: rewards, 3: profile, otherwise: open the drawer
    public final int action;

    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Codes 0 and 1 both call startMealFlow and differ only in the flag passed.
                activity.startMealFlow(false);
                break;
            case 1:
                activity.startMealFlow(true);
                break;
            case 2:
                // Rewards and profile open on top of home without finishing it.
                activity.startActivity(new Intent(activity, RewardsActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                break;
            default:
                // Any code outside 0 to 3 opens the drawer from its start edge, which follows
                // layout direction; binding must already be set.
                DrawerLayout drawer = activity.binding.drawerLayout;
                drawer.openDrawer(GravityCompat.START);
                break;
        }
    }
}
