// Detail screen's bottom-nav listener and video-row click host (field context).
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.calratix.R;

/**
 * Switches screens when a bottom-nav item is picked from the host activity held in context. Home,
 * Saved and Profile replace the current screen. Subscription opens on top of it.
 */
public class NavigationListener implements navigation.OnItemSelectedListener {
    public final Activity context;

    public NavigationListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(MenuItem item) {
        // Ids that match none of the four branches are ignored, so an unknown item leaves the
        // screen as it is.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            context.startActivity(new Intent(context, HomeActivity.class));
            context.finish();
        } else if (id == R.id.navSaved) {
            context.startActivity(new Intent(context, SavedActivity.class));
            context.finish();
        } else if (id == R.id.nav_subscription) {
            // Unlike the other branches, this one does not call finish, so pressing back on
            // Subscription returns to this screen.
            context.startActivity(new Intent(context, SubscriptionActivity.class));
        } else if (id == R.id.nav_profile) {
            context.startActivity(new Intent(context, ProfileActivity.class));
            context.finish();
        }
    }
}
