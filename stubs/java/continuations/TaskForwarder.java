// Stand-in for Play services Tasks' forwarding continuation (R8-merged): hands a finished task's outcome to a TaskCompletionSource.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TaskForwarder implements Continuation {
    public final TaskCompletionSource completion;
    public final int kind;

    public TaskForwarder(TaskCompletionSource completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            completion.trySetResult(task.getResult());
        } else if (task.isCanceled()) {
            completion.trySetCanceled();
        } else {
            completion.trySetException(task.getException());
        }
        return null;
    }
}
