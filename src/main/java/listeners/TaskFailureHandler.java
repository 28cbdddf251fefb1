// Logs a failed Firestore task.
package listeners;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs each failure as a warning with the exception attached and kind in the message; for example,
 * kind 3 logs "task failed (3)".
 */
public final class TaskFailureHandler implements OnFailureListener {
    public final int kind;

    public TaskFailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("CalraTix", "task failed (" + kind + ")", e);
    }
}
