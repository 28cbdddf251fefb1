// The splash flow's first step: fetch the update config (Firestore doc config/appUpdate) with a timeout,
// falling back to the cached copy; the result goes to StartupStepHandler.onConfigChecked.
package boot;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.dispatch.UpdateConfigFetcher;
import app.startup.StartupStepHandler;
import app.ui.bridge.TaskRunnable;
import callbacks.UpdateConfigCallback;
import com.calratix.ui.splash.SplashActivity;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Starts the splash flow by reading one Firestore document while a main-thread timer runs. A
 * timeout runnable is posted for 4000 ms, and the fetcher receives that same runnable, the handler
 * and a shared flag. The result reaches the step handler's onConfigChecked through the fetcher or,
 * on timeout, through the runnable.
 */
public final class StartupHelper {
    public static final String UPDATE_CONFIG_DOC = "config/appUpdate";
    public static final long UPDATE_CONFIG_TIMEOUT_MS = 4000L;

    public static void start(SplashActivity splash, StartupStepHandler callback) {
        // One-element array so the timeout runnable and the fetcher share one mutable boolean.
        boolean[] flags = {false};
        // Bound to the main looper, so the timeout runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Context context = splash.getApplicationContext();
        // Method reference: the timeout path delivers its config straight to onConfigChecked.
        UpdateConfigCallback onTimeout = callback::onConfigChecked;
        TaskRunnable timeout = new TaskRunnable(flags, context, onTimeout, 8);
        // Posted before the request starts, so the 4000 ms count begins before the fetch does.
        handler.postDelayed(timeout, UPDATE_CONFIG_TIMEOUT_MS);
        UpdateConfigFetcher fetcher = new UpdateConfigFetcher(flags, handler, timeout, context, callback);
        // The same fetcher handles both success and failure of the document read.
        FirebaseFirestore.getInstance().document(UPDATE_CONFIG_DOC).get().addOnSuccessListener(fetcher).addOnFailureListener(fetcher);
    }
}
