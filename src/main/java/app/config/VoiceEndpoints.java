// The app's voice-assistant endpoint settings: path normalising, joining a path to a base URL and API base on the local server; the config/n8n override is app.config.CoroutineUtils.voicePantryEnabled/voicePantryPath.
package app.config;

import android.content.Context;

/**
 * Static path helpers for the voice endpoints. They trim a path and drop its leading slashes, join
 * a base and a path, and read the API base from a string resource.
 */
public final class VoiceEndpoints {
    public static String normalizePath(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    /** Joins a base URL and a path with one slash. */
    public static String endpointUrl(String base, String path) {
        // base and path must be non-null. Only one trailing slash on the base and one leading
        // slash on the path are removed: base x/ with path /p gives x/p, and an empty path returns
        // the base without its slash.
        String b = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? b : b + "/" + p;
    }

    public static String apiBase(Context context) {
        return context.getString(com.calratix.R.string.voice_api_base_url);
    }
}
