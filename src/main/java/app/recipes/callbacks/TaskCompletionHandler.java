/*
 * Bridges a Task's completion to the presenter's handler. On success it posts successAction and on
 * failure it posts failureAction, so the chosen Runnable runs on the handler's thread, not the
 * listener's.
 */
package app.recipes.callbacks;

import transport.RecipeDetailPresenter;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionHandler implements OnCompleteListener {
    public final int mode;
    public final Runnable failureAction;
    public final RecipeDetailPresenter target;
    public final Runnable successAction;

    public TaskCompletionHandler(RecipeDetailPresenter target, Runnable successAction, Runnable failure, int mode) {
        this.mode = mode;
        this.target = target;
        this.successAction = successAction;
        this.failureAction = failure;
    }

    @Override
    public final void onComplete(Task task) {
        // Mode 0 and every other value take the same steps: read isSuccessful, cast
        // presenter.handler to Handler, then post the matching action.
        switch (mode) {
            case 0:
                RecipeDetailPresenter presenter = this.target;
                boolean success = task.isSuccessful();
                // The cast happens before the action check, so presenter.handler must be a Handler
                // even when nothing is posted.
                Handler handler = (Handler) presenter.handler;
                if (success) {
                    Runnable success2 = this.successAction;
                    if (success2 != null) {
                        handler.post(success2);
                        break;
                    }
                } else {
                    Runnable failure = this.failureAction;
                    if (failure != null) {
                        handler.post(failure);
                        break;
                    }
                }
                // Reached only when the action for the outcome is null. For example, a failed task
                // with no failureAction posts nothing.
                return;
            default:
                RecipeDetailPresenter presenter2 = this.target;
                boolean success3 = task.isSuccessful();
                Handler handler2 = (Handler) presenter2.handler;
                if (success3) {
                    Runnable success4 = this.successAction;
                    if (success4 != null) {
                        handler2.post(success4);
                        break;
                    }
                } else {
                    Runnable failure2 = this.failureAction;
                    if (failure2 != null) {
                        handler2.post(failure2);
                        break;
                    }
                }
                return;
        }
    }
}
