// Start-time init of the n8n settings holder (app.config.CoroutineUtils reads its defaults from string resources).
package async;

import android.content.Context;

/**
 * Keeps the application context in a static field for code that needs a Context outside any
 * screen. It is null until init runs.
 */
public final class CoroutineUtils {
    public static volatile Context context;

    public static void init(Context ctx) {
        // Stores the application context rather than the given one, so a passed activity is not
        // retained. volatile makes the new value visible to other threads.
        context = ctx.getApplicationContext();
    }
}
