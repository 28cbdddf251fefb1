// Stand-in for Firebase Messaging's WithinAppServiceConnection.BindRequest (library internal): thinnest form.
package iid;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IntentTracker {
    public Intent intent;
    public TaskCompletionSource<Void> resultSource = new TaskCompletionSource<>();
}
