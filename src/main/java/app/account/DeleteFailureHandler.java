/*
 * Adapts a Task failure into a DeletionErrorHandler call; QueryDeleteListener uses it when a batch
 * of deletes fails, and both kinds behave the same.
 */
package app.account;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeleteFailureHandler implements OnFailureListener {
    public final int kind;

    public final DeletionErrorHandler errorHandler;

    public DeleteFailureHandler(DeletionErrorHandler errorHandler, int kind) {
        this.kind = kind;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                // A null exception fails the instanceof test, so the handler gets a new
                // Exception("delete failed") rather than null.
                Exception ex = e instanceof Exception ? e : new Exception("delete failed");
                errorHandler.onError(ex);
                return;
            }
            default: {
                Exception fallback = e instanceof Exception ? e : new Exception("delete failed");
                errorHandler.onError(fallback);
            }
        }
    }
}
