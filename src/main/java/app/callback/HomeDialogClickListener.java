/*
 * Runs the action of a home or loading dialog, picked by kind. Kind 0 deletes the signed-in
 * account through a batch of tasks behind a progress dialog. Every other kind parses payload into
 * a ResultState, stores it in the shared StartupHelper.state and resumes startup on a
 * LoadingActivity. Kind 1, kind 2 and the rest differ only in how that activity is reached from
 * target.
 */
package app.callback;

import android.app.Dialog;
import android.content.DialogInterface;

import app.account.DeleteUserTask;
import app.alert.AlertParams;
import app.auth.AuthUser;
import app.auth.impl.DefaultAuthUser;
import app.dialog.DialogBuilder;
import app.loading.LoadingCallback;
import app.session.LoadingListener;
import app.startup.StartupHelper;

import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.loading.LoadingActivity;
import com.calratix.viewmodel.ResultState;

import java.util.ArrayList;
import com.calratix.R;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {

    // 0: delete the account, otherwise: store the chosen value and continue loading
    public final int kind;
    public final Object target;
    public final Object payload;

    public HomeDialogClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setMessage(R.string.deleting_account);
                ((AlertParams) builder.params).cancelable = false;
                Dialog progressDialog = builder.create();
                progressDialog.show();
                AuthUser user = (AuthUser) this.payload;
                // payload must be a DefaultAuthUser, since its userInfo.uid is read directly.
                String uid = ((DefaultAuthUser) user).userInfo.uid;
                MultiTaskHandler callback = new MultiTaskHandler(activity, user, progressDialog, 0);
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                // Each of the eleven DeleteUserTask objects gets the same list it sits in, the
                // shared handler and its own code. The list order is 2, 4 to 10, then 0, 1, 3, and
                // the whole list goes to StartupHelper.runTasks with the same handler.
                ArrayList tasks = new ArrayList<>();
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 2));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 4));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 5));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 6));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 7));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 8));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 9));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 10));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 0));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 1));
                tasks.add(new DeleteUserTask(firestore, uid, tasks, callback, 3));
                StartupHelper.runTasks(tasks, callback);
                return;
            }
            case 1: {
                LoadingActivity activity = (LoadingActivity) this.target;
                // payload must be a String for ResultState.from; the state is stored before
                // continueStartup is called.
                StartupHelper.state = ResultState.from((String) this.payload);
                activity.continueStartup();
                return;
            }
            case 2: {
                // Here the LoadingActivity comes from the listener's activity field rather than
                // from target itself.
                LoadingListener listener = (LoadingListener) this.target;
                StartupHelper.state = ResultState.from((String) this.payload);
                ((LoadingActivity) listener.activity).continueStartup();
                return;
            }
            default: {
                // Same as kind 2, reached through a LoadingCallback's activity field.
                LoadingCallback loadingCallback = (LoadingCallback) this.target;
                StartupHelper.state = ResultState.from((String) this.payload);
                ((LoadingActivity) loadingCallback.activity).continueStartup();
                return;
            }
        }
    }
}
