/*
 * Connects the loading screen to its inputs: drawer navigation, the reward configuration, the view
 * model's result state and its status text. kind decides what onChanged(Object) expects: 1 means a
 * ResultState and any other value a status String. The navigation and Precondition callbacks
 * ignore kind. Type-4 results marked by a text prefix are routed to LoadingDialogRunnable, and
 * other results of types 3, 4 and 5 go to the results screen.
 */
package app.loading.callbacks;

import app.dispatch.ChangeCallback;
import app.dispatch.Precondition;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.loading.LoadingActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.calratix.viewmodel.ResultState;

import navigation.NavigationItemListener;

import startup.StartupHelper;
import com.calratix.R;

public final class LoadingEventHandler
        implements
        NavigationItemListener,
        Observer,
        ChangeCallback
{
    public final int kind;
    public final LoadingActivity activity;
    public LoadingEventHandler(
            LoadingActivity activity,
            int kind
    )
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onNavigationItemSelected(
            MenuItem item
    )
    {
        // Home, saved and profile finish the loading screen after starting their activity.
        // Subscription does not, so backing out of it returns here. Unknown ids do nothing.
        if (item.getItemId() == R.id.nav_home) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        } else if (item.getItemId() == R.id.navSaved) {
            activity.startActivity(new Intent(
                    activity,
                    SavedActivity.class
            ));

            activity.finish();
        } else if (item.getItemId() == R.id.nav_subscription) {
            activity.startActivity(new Intent(
                    activity,
                    SubscriptionActivity.class
            ));
        } else if (item.getItemId() == R.id.nav_profile) {
            activity.startActivity(new Intent(
                    activity,
                    ProfileActivity.class
            ));

            activity.finish();
        }
    }

    @Override
    public void onChanged(
            Precondition precondition
    )
    {
        // rewardConfig is updated before loadRewardAd is called. The offer dialog in
        // LoadingDialogRunnable later reads its amount and label.
        activity.rewardConfig = precondition;
        activity.loadRewardAd();
    }

    @Override
    public void onChanged(
            Object change
    )
    {
        switch (kind)
        {
            case 1:
                ResultState result = (ResultState) change;
                // Null results, results that arrive once isNavigating is set, and types 1 and 2
                // are ignored. Only type 4 is checked for a prefix: daily quota goes to runnable
                // kind 0, trial quota to 2, rewards confirm to 3 and rewards blocked to 1. Each
                // prefix is stripped before the text is passed on.
                if (!activity.isNavigating && result != null) {
                    int type = result.type;
                    if (type != 2 && type != 1) {
                        String msg = result.message;
                        if (type == 4 && msg != null && msg.startsWith("__QUOTA_DAILY__")) {
                            String clean = LoadingActivity.stripQuotaPrefix(msg);
                            activity.runOnUiThread(new LoadingDialogRunnable(
                                    0,
                                    activity,
                                    clean
                            ));
                        } else if (type == 4 && msg != null && msg.startsWith("__QUOTA_TRIAL__")) {
                            String clean = LoadingActivity.stripQuotaPrefix(msg);
                            activity.runOnUiThread(new LoadingDialogRunnable(
                                    2,
                                    activity,
                                    clean
                            ));
                        } else if (type == 4 && msg != null && msg.startsWith("__REWARDS_CONFIRM__")) {
                            String clean = LoadingActivity.stripRewardsPrefix(msg);
                            activity.runOnUiThread(new LoadingDialogRunnable(3, activity, clean));
                        } else if (type == 4 && !activity.rewardShown && msg != null && msg.startsWith("__REWARDS_BLOCKED__")) {
                            activity.rewardShown = true;
                            String clean = LoadingActivity.stripRewardsPrefix(msg);
                            activity.runOnUiThread(new LoadingDialogRunnable(
                                    1,
                                    activity,
                                    clean
                            ));
                        } else if (type == 3 || type == 5 || type == 4) {
                            StartupHelper.pendingResult = result;
                            activity.goToResults();
                        }
                    }
                }

                return;
            default:
                String status = (String) change;
                // Null or empty status strings leave the current text in place.
                if (!TextUtils.isEmpty(status)) {
                    ((TextView) activity.binding.statusText).setText(status);
                }
                return;
        }
    }
}
