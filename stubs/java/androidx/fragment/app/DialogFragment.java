// Stand-in for androidx.fragment.app.DialogFragment (not served by Maven Central): inflates its view into a Dialog; u0 = dialog, q0 = showsDialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog u0;
    public boolean q0 = true;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public Dialog getDialog() {
        return u0;
    }

    public void setCancelable(boolean cancelable) {
        if (u0 != null) {
            u0.setCancelable(cancelable);
        }
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(this, tag);
    }

    void showDialog() {
        u0 = onCreateDialog(null);
        dialogCreated(u0);
        View v = performCreateView(null);
        if (v != null) {
            u0.setContentView(v);
        }
        u0.setOnDismissListener(this);
        u0.show();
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
        if (u0 != null && !fromOnDismiss) {
            u0.setOnDismissListener(null);
            u0.dismiss();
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
