// No-internet screen's Try again: re-checks connectivity and leaves the screen when online.
package app.click;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;
import app.dispatch.NetworkMonitor;

/**
 * Click handler whose kind picks the action. Kind 1 opens the rewards screen. Any other kind
 * re-checks the connection through NetworkMonitor, then closes the activity if online or shows a
 * short toast if still offline.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            activity.startActivity(new android.content.Intent(activity, com.calratix.ui.rewards.RewardsActivity.class));
            return;
        }
        NetworkMonitor monitor = NetworkMonitor.getInstance(activity);
        boolean online = monitor.hasInternet();
        // The result is stored in the monitor before acting on it, so the monitor's online state
        // matches this check whatever happens next.
        monitor.updateOnlineState(online);
        if (online) {
            activity.finish();
        } else {
            Toast.makeText(activity, "Still offline", Toast.LENGTH_SHORT).show();
        }
    }
}
