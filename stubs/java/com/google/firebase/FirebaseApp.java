// Stand-in for com.google.firebase.FirebaseApp (Firebase, not served): named app registry (runtime: appcore.CoreApp).
package com.google.firebase;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    /** Guards INSTANCES (as in the real class, where both are not public). */
    public static final Object LOCK = new Object();
    /** The initialized apps by name. */
    public static final Map<String, FirebaseApp> INSTANCES = new LinkedHashMap<>();

    public final String name;
    public final Context context;

    protected FirebaseApp(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Context getApplicationContext() {
        return context;
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                // Here the default app is always created from the context alone; the library reads
                // its options from resources and returns null when there are none.
                app = new appcore.CoreApp(context == null ? null : context.getApplicationContext(), DEFAULT_APP_NAME);
                INSTANCES.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        return appcore.CoreApp.getInstance(DEFAULT_APP_NAME);
    }
}
