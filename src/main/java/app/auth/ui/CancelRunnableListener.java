package app.auth.ui;

import android.content.DialogInterface;

/**
 * CancelRunnableListener
 *
 * Runs the stored callback, if any, when the dialog is cancelled.
 */
public final class CancelRunnableListener implements DialogInterface.OnCancelListener {

    public final Runnable callback;

    public CancelRunnableListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dlg) {
        // With a null callback, cancelling does nothing instead of throwing.
        if (callback != null) callback.run();
    }
}
