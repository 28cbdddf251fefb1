// The app's task helper: runs the listener when the task completes (success or failure).
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskHelper {
    /**
     * Returns the task that addOnCompleteListener gives back, so calls can be chained. Without an
     * executor, the listener runs on the main thread.
     */
    public static <T> Task<T> whenDone(Task<T> task, OnCompleteListener<T> listener) {
        return task.addOnCompleteListener(listener);
    }
}
