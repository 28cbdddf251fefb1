// The app's log-only completion listener (kind 1: quota refund).
package app.tasks;

import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the result of a quota refund when its task completes: an info line on success, a warning
 * carrying the exception on failure.
 */
public final class CompletionLogger implements OnCompleteListener {
    public final int kind;

    public CompletionLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.i("CalraTixBilling", "quota refund done");
        } else {
            // A cancelled task is also not successful and lands here, with a possibly null
            // exception.
            Log.w("CalraTixBilling", "quota refund failed", task.getException());
        }
    }
}
