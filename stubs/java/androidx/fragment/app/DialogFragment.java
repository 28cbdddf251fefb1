// Stand-in for androidx.fragment.app.DialogFragment (not served by Maven Central): inflates its view into a Dialog (mDialog) when mShowsDialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog mDialog;
    public boolean mShowsDialog = true;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void setCancelable(boolean cancelable) {
        // Called before show, this is lost, because no dialog exists yet; AndroidX stores the flag
        // and applies it when it creates the dialog.
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        // Attaches the fragment, then shows and starts it before returning; AndroidX commits a
        // transaction that runs later.
        manager.add(this, tag);
    }

    void showDialog() {
        mDialog = onCreateDialog(null);
        dialogCreated(mDialog);
        View v = performCreateView(null);
        if (v != null) {
            mDialog.setContentView(v);
        }
        mDialog.setOnDismissListener(this);
        mDialog.show();
    }

    protected void dialogCreated(Dialog dialog) {
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true, false);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (mDialog != null && !fromOnDismiss) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissInternal(true, true);
    }
}
