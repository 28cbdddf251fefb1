// The app's completion listener: runs its action once the task completes, success or failure (kind 6).
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs a stored action once a task finishes, whatever its outcome.
 */
public final class CompletionListener implements OnCompleteListener {
    public final Runnable action;
    public final int kind;

    public CompletionListener(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The task is never inspected, so success, failure and cancellation all take this same
        // path.
        action.run();
    }
}
