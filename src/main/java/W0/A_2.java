// The app's voice-assistant endpoint settings: path normalising (I) and API base (s) on the local server; the config/n8n override is app.config.CoroutineUtils.voicePantryEnabled/voicePantryPath.
package W0;

import android.content.Context;

public final class A_2 {
    public static String I(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    public static String s(Context context) {
        return context.getString(com.calratix.R.string.voice_api_base_url);
    }
}
