/*
 * Connects the ingredient input screen to a refresh callback and a navigation item callback. A
 * refresh reloads the suggestions, and a navigation selection starts the screen that matches the
 * menu item id.
 */
package app.ui.bridge;

import android.content.Intent;
import android.view.MenuItem;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;

import navigation.NavigationItemListener;
import widget.RefreshListener;
import com.calratix.R;

public final class NavigationListener implements RefreshListener, NavigationItemListener {
    public final IngredientInputActivity activity;

    public NavigationListener(IngredientInputActivity activityVal) {
        this.activity = activityVal;
    }

    @Override // widget.RefreshListener
    public void refresh() {
        this.activity.refreshSuggestions();
    }

    @Override // navigation.NavigationItemListener
    public void onNavigationItemSelected(MenuItem menuItem) {
        IngredientInputActivity activity = this.activity;
        // Home, saved and profile finish this screen after starting the new one, so going back
        // does not return here, while subscription leaves this screen in place. An item id that
        // matches none of the four does nothing.
        if (menuItem.getItemId() == R.id.nav_home) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        } else if (menuItem.getItemId() == R.id.navSaved) {
            activity.startActivity(new Intent(activity, SavedActivity.class));
            activity.finish();
        } else if (menuItem.getItemId() == R.id.nav_subscription) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        } else if (menuItem.getItemId() == R.id.nav_profile) {
            activity.startActivity(new Intent(activity, ProfileActivity.class));
            activity.finish();
        }
    }
}
