/*
 * Turns a failed deletion step into an error shown to the user. The exception is wrapped by
 * StartupHelper.wrapError with a label naming the step and passed to MultiTaskHandler.showError.
 * onFailure serves direct document deletes and onError serves query-driven steps, with kind
 * picking the label within each.
 */
package app.account;

import app.callback.MultiTaskHandler;

import util.StartupHelper;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeletionFailureListener implements OnFailureListener, DeletionErrorHandler {
    /**
     * The two methods number kinds separately: onFailure knows 0 and 9 and labels everything else
     * as the wallet main document, while onError knows 1 to 7 and labels everything else, 8 in
     * practice, as subscription receipts.
     */
    public final int kind;

    public final MultiTaskHandler callback;

    public DeletionFailureListener(MultiTaskHandler callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0:
                // The label keeps the literal {uid} text rather than the actual user id.
                Exception msg0 = StartupHelper.wrapError("delete users/{uid}", e);
                callback.showError(msg0);
                return;
            case 9:
                Exception msg9 = StartupHelper.wrapError("delete subscription root doc", e);
                callback.showError(msg9);
                return;
            default:
                Exception msg10 = StartupHelper.wrapError("delete wallet main doc", e);
                callback.showError(msg10);
        }
    }

    @Override
    public void onError(Exception e) {
        switch (kind) {
            // Kinds 1 and 2 come from DeleteUserTask steps 7 and 5, whose follow-up
            // parent-document deletes report through onFailure with kinds 9 and 10.
            case 1:
                Exception msg1 = StartupHelper.wrapError("delete subscription events", e);
                callback.showError(msg1);
                return;
            case 2:
                Exception msg2 = StartupHelper.wrapError("delete wallet ledger", e);
                callback.showError(msg2);
                return;
            case 3:
                Exception msg3 = StartupHelper.wrapError("delete history where user_id==uid", e);
                callback.showError(msg3);
                return;
            case 4:
                Exception msg4 = StartupHelper.wrapError("delete kitchen", e);
                callback.showError(msg4);
                return;
            case 5:
                Exception msg5 = StartupHelper.wrapError("delete referrals where referrerUid==uid", e);
                callback.showError(msg5);
                return;
            case 6:
                Exception msg6 = StartupHelper.wrapError("delete favorites", e);
                callback.showError(msg6);
                return;
            case 7:
                Exception msg7 = StartupHelper.wrapError("delete feedbackReports where uid==uid", e);
                callback.showError(msg7);
                return;
            default:
                Exception msg8 = StartupHelper.wrapError("delete subscription receipts", e);
                callback.showError(msg8);
        }
    }
}
