// The app's config lookups used by app.ui.bridge.TaskRunnable.
package providers;

import android.content.Context;

public final class ConfigProvider {
    public static updates.UpdateConfig cachedUpdateConfig(Context context) {
        // Casts whatever core.StartupHelper returns: a non-null value of another type throws
        // ClassCastException, and null passes through.
        return (updates.UpdateConfig) core.StartupHelper.readCachedUpdateConfig(context);
    }

    // EmojiCompat's font-provider config (library branch of bridge TaskRunnable 12): no provider here.
    public static support.FontProviderResult createFontConfig(Context context) {
        return null;
    }
}
