/*
 * Serves more than one dialog by choosing its action from kind and casting target to match. The
 * clicked button index is ignored, so every button wired to one instance acts the same.
 */
package app.callback;

import android.content.DialogInterface;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.legal.LegalWebViewActivity;
import com.calratix.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // 0: open the legal page from the home screen, otherwise: run the target Runnable
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface di, int w) {
        switch (kind) {
            case 0:
                // Kind 0 needs a HomeActivity target; any other object throws ClassCastException
                // here.
                HomeActivity activity = (HomeActivity) target;
                activity.startActivity(LegalWebViewActivity.createIntent(activity, activity.getString(R.string.account_deletion_help_title),
                        activity.getString(R.string.account_deletion_help_url)));
                break;
            default:
                Runnable runnable = (Runnable) target;
                // A null Runnable makes the click a no-op.
                if (runnable != null) {
                    runnable.run();
                }
                break;
        }
    }
}
