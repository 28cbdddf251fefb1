// Stand-in for com.google.firebase.FirebaseApp (Firebase, not served): named app registry.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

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
        return e4.g_2.h(context);
    }

    public static FirebaseApp getInstance() {
        return appcore.CoreApp.getInstance(DEFAULT_APP_NAME);
    }
}
