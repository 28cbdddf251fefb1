/*
 * Completes one deletion step by calling StartupHelper.finishDelete with the shared list and
 * callback, whichever interface the call arrives through. The call can come from Task success,
 * Task failure, a Mutation run after a query is drained, or a DeletionErrorHandler error. Every
 * branch does the same thing, so a failure passed here is treated exactly like success.
 */
package app.account;

import app.callback.MultiTaskHandler;

import util.StartupHelper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

/**
 * @noinspection rawtypes
 */
public final class DeletionCallback implements OnSuccessListener, OnFailureListener, Mutation, DeletionErrorHandler {
    /**
     * Only tells instances apart; no branch of any method acts on it differently.
     */
    public final int kind;

    public final ArrayList list;
    public final MultiTaskHandler callback;

    public DeletionCallback(ArrayList list, MultiTaskHandler callback, int kind)
    {
        this.kind = kind;
        this.list = list;
        this.callback = callback;
    }
    @Override
    public void runAction() {
        // Runs when the query ahead of it comes back empty; every case makes the same call.
        switch (kind) {
            case 3:
                StartupHelper.finishDelete(this.list, this.callback);
                return;
            case 5:
                StartupHelper.finishDelete(this.list, this.callback);
                return;
            case 6:
                StartupHelper.finishDelete(this.list, this.callback);
                return;
            case 7:
                StartupHelper.finishDelete(this.list, this.callback);
                return;
            case 8:
                StartupHelper.finishDelete(this.list, this.callback);
                return;
            case 9:
                StartupHelper.finishDelete(this.list, this.callback);
                return;
            default:
                StartupHelper.finishDelete(this.list, this.callback);
        }
    }

    @Override
    public void onSuccess(Object obj)
    {
        int currentKind = kind;
        // The cast requires the Task result to be null or Void, as it is for the delete tasks this
        // listener is attached to; a result of another type would throw ClassCastException.
        Void ignored = (Void) obj;
        switch (currentKind) {
            case 0:

                StartupHelper.finishDelete(list, callback);
                return;
            case 1:

                StartupHelper.finishDelete(list, callback);
                return;
            case 11:

                StartupHelper.finishDelete(list, callback);
                return;
            default:

                StartupHelper.finishDelete(list, callback);
        }
    }


    @Override
    public void onFailure(Exception e) {
        // The exception is dropped; DeleteUserTask relies on this for the referrals document so
        // that step cannot keep completion from happening.
        StartupHelper.finishDelete(list, callback);
    }


    @Override
    public void onError(Exception e) {
        // Also drops the exception; used as the error handler of the searches step.
        StartupHelper.finishDelete(list, callback);
    }
}
