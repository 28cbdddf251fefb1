// The app's quota-transaction result handler (kind 27): allowed → onSuccess(receipt id), denied → onResult(code, message), failure → onError.
package transport;

import app.account.ConsumeResult;
import app.account.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionHandler implements OnCompleteListener {
    public final ResultCallback callback;
    public final int kind;

    public TaskCompletionHandler(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // A failed task and a result of any other type are both treated as errors. The message
        // falls back to quota_check_failed when the exception or its message is missing.
        if (!task.isSuccessful() || !(task.getResult() instanceof ConsumeResult)) {
            Exception e = task.getException();
            callback.onError(e != null && e.getMessage() != null ? e.getMessage() : "quota_check_failed");
            return;
        }
        ConsumeResult result = (ConsumeResult) task.getResult();
        if (result.allowed) {
            // Only the text after the last slash is passed on: a/b/c1 gives c1. With no slash,
            // lastIndexOf returns -1, so the whole string is kept; a null receipt gives an empty
            // string.
            String receipt = result.receiptId == null ? "" : result.receiptId;
            callback.onSuccess(receipt.substring(receipt.lastIndexOf('/') + 1));
        } else {
            // A denial is not an error: the code and message are passed on unchanged.
            callback.onResult(result.code, result.message);
        }
    }
}
