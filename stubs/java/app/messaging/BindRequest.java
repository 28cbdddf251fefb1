// Stand-in for Firebase Messaging's WithinAppServiceConnection.BindRequest (R8-renamed, not served): thinnest form.
package app.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindRequest {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
