// Stand-in for com.google.firebase.FirebaseApp under the name appcore.CoreApp (the only runtime app class).
package appcore;

import android.content.Context;
import com.google.firebase.FirebaseApp;

public class CoreApp extends FirebaseApp {
    public CoreApp(Context context, String name) {
        super(context, name);
    }

    public static CoreApp getInstance(String name) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(name);
            // Creates the default app on a miss, which FirebaseApp.getInstance never does.
            if (app == null && DEFAULT_APP_NAME.equals(name)) {
                app = initializeApp(null);
            }
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return (CoreApp) app;
        }
    }
}
