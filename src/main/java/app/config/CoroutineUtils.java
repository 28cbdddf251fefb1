// n8n runtime settings: defaults from string resources, overridden by the config/n8n listener.
package app.config;

import android.content.Context;
import android.text.TextUtils;

/**
 * Holds remotely overridable endpoint settings in volatile static fields, so a value written on
 * one thread is seen by readers on others. It also offers helpers that resolve the base URL and
 * that check and trim paths.
 */
public final class CoroutineUtils {
    public static volatile String baseUrl;
    public static volatile String recipeWebhookPath;
    public static volatile String kitchenAssistantPath;
    public static volatile boolean voicePantryEnabled;
    public static volatile String voicePantryPath;
    public static volatile boolean kitchenAssistantEnabled;

    /** Base URL of the n8n server (ends with "/"): the override, else the string setting. */
    public static String appContext(Context context) {
        // The field is read once into a local, so the check and the use see the same value even if
        // the field changes in between.
        String b = baseUrl;
        // A null or empty override falls back to the string resource, which is trimmed.
        if (TextUtils.isEmpty(b)) b = context.getString(com.calratix.R.string.n8n_base_url).trim();
        // Always returns a trailing slash: a base x becomes x/, and x/ is kept as it is.
        return b.endsWith("/") ? b : b + "/";
    }

    public static boolean isValidPath(String path) {
        if (path == null) return false;
        String p = path.trim();
        // Rejects paths that are empty, longer than 200 characters, or that contain a scheme
        // separator, a space or "..". For example, "hooks/recipe" passes and "a/../b" fails.
        return !p.isEmpty() && p.length() <= 200 && !p.contains("://") && !p.contains(" ") && !p.contains("..");
    }

    /** Path relative to the base URL: no leading slashes. */
    public static String normalizePath(String path) {
        if (path == null) return "";
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }
}
