// Startup error screen's Retry: restarts the splash flow in a fresh task.
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.calratix.ui.splash.SplashActivity;

/**
 * Each click starts SplashActivity and then finishes the current activity.
 */
public final class ErrorClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ErrorClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // NEW_TASK together with CLEAR_TASK empties the existing task first, so the splash screen
        // becomes its only activity and back cannot return to the error screen.
        activity.startActivity(new Intent(activity, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
