// The app's cancel-plan failure handler (kind 4): re-enables both dialog buttons and shows the error.
package listeners;

import app.callback.TaskRunnable;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * On failure it posts a TaskRunnable built with code 13 and the two stored objects to the
 * activity's main handler, then shows the exception's message as an error.
 */
public final class MultiFailureListener implements OnFailureListener {
    public final SubscriptionActivity activity;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiFailureListener(SubscriptionActivity activity, Object first, Object second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // The runnable is posted to mainHandler rather than run directly, so it runs on that
        // handler's thread wherever the failure is delivered. e.getMessage() may be null, and
        // showError then receives null.
        activity.mainHandler.post(new TaskRunnable(13, first, second));
        activity.showError(e.getMessage());
    }
}
