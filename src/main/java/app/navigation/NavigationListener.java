// Detail screen's bottom-nav listener and video-row click host (field context).
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;

public class NavigationListener implements navigation.OnItemSelectedListener {
    public final Activity context;

    public NavigationListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 2131362321) {
            context.startActivity(new Intent(context, HomeActivity.class));
            context.finish();
        } else if (id == 2131362323) {
            context.startActivity(new Intent(context, SavedActivity.class));
            context.finish();
        } else if (id == 2131362324) {
            context.startActivity(new Intent(context, SubscriptionActivity.class));
        } else if (id == 2131362322) {
            context.startActivity(new Intent(context, ProfileActivity.class));
            context.finish();
        }
    }
}
