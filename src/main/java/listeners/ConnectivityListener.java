// Reacts to NetworkMonitor changes: kind 0 closes the no-internet screen once online,
// kind 1 (app-wide) opens it over the foreground activity when offline.
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.calratix.ui.nointernet.NoInternetActivity;
import lifecycle.AppActivityCallbacks;

/**
 * Kind 0 ties the listener to an activity: any online report finishes that activity unless it is
 * already finishing. Any other kind reacts only to offline reports, starting the no-internet
 * screen from the resumed activity or, when none is resumed, from owner.
 */
public class ConnectivityListener implements network.ConnectivityListener {
    public final Object owner;
    public final int kind;

    public ConnectivityListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConnectivityChanged(boolean online) {
        if (kind == 0) {
            Activity activity = (Activity) owner;
            if (online && !activity.isFinishing()) activity.finish();
            return;
        }
        Activity top = AppActivityCallbacks.current;
        // It also returns when the no-internet screen is already on top, so repeated offline
        // reports do not stack copies of it.
        if (online || top instanceof NoInternetActivity) return;
        // For example, going offline while a screen is resumed starts the no-internet screen from
        // that screen with no extra flags. Going offline with nothing resumed starts it from
        // owner, which must then be a Context.
        Context context = top != null ? top : (Context) owner;
        Intent intent = new Intent(context, NoInternetActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context, so the flag is added only in the fallback case.
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
