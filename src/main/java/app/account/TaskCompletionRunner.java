/*
 * Wraps a Runnable so it can serve as both a completion and a failure listener for Play Services
 * tasks, running the action when either callback fires.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionRunner implements OnCompleteListener, OnFailureListener {

    public final int mode;
    public final Runnable action;

    public TaskCompletionRunner(int mode, Runnable action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public void onComplete(Task task) {
        // Every mode ends in action.run(), and the task's outcome is not inspected.
        switch (mode) {
            case 0:
                action.run();
                break;
            default:
                action.run();
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // If one instance is registered for both callbacks on the same task, a failed task fires
        // onComplete and onFailure, so the action runs twice.
        switch (mode) {
            case 1:
                action.run();
                break;
            default:
                action.run();
                break;
        }
    }
}
