// Stand-in for com.google.firebase.FirebaseApp under the name appcore.CoreApp (the only runtime app class).
package appcore;

import android.content.Context;

public class CoreApp extends e4.g_2 {
    public CoreApp(Context context, String name) {
        super(context, name);
    }

    public static CoreApp getInstance(String name) {
        synchronized (k) {
            e4.g_2 app = l.get(name);
            if (app == null && DEFAULT_APP_NAME.equals(name)) {
                app = h(null);
            }
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return (CoreApp) app;
        }
    }
}
