// Stand-in for com.google.firebase.FirebaseApp under its obfuscated name (h = initializeApp, k = lock, l = apps by name).
package e4;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import java.util.LinkedHashMap;
import java.util.Map;

public class g_2 extends FirebaseApp {
    public static final Object k = new Object();
    public static final Map<String, g_2> l = new LinkedHashMap<>();

    protected g_2(Context context, String name) {
        super(context, name);
    }

    public static g_2 h(Context context) {
        synchronized (k) {
            g_2 app = l.get(DEFAULT_APP_NAME);
            if (app == null) {
                app = new appcore.CoreApp(context == null ? null : context.getApplicationContext(), DEFAULT_APP_NAME);
                l.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }
}
