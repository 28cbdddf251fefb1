// Loading screen dialog button: OK on the limit message (kind 1) shows Results with that message.
package listeners;

import android.content.DialogInterface;

import com.calratix.ui.loading.LoadingActivity;
import com.calratix.viewmodel.ResultState;

import startup.StartupHelper;

/**
 * Every click, whatever the button or kind, stores an error result built from message and then
 * moves on to the results screen.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LoadingActivity activity;
    public final String message;

    public DialogActionListener(int kind, LoadingActivity activity, String message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is stored first, so it is already in the static field when goToResults runs.
        StartupHelper.pendingResult = ResultState.error(message);
        activity.goToResults();
    }
}
