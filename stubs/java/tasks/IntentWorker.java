// Stand-in for FCM's EnhancedIntentService work handler (R8-renamed library internal): thinnest form.
package tasks;

import android.content.Intent;

public interface IntentWorker {
    void handle(Intent intent);
}
