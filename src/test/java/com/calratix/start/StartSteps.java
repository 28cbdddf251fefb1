/*
 * Static helpers the start tests import. They build launch intents as the system sends them, run
 * the splash and return the intent it started, and read Firestore documents, prefs and network
 * state. runSplash shares AppTestSupport's queue of started intents with the tests and drains it
 * first.
 */
package com.calratix.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import com.calratix.AppTestSupport;
import com.calratix.ui.splash.SplashActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Steps the start tests share: launching the splash as Android does, reading the stand-in Firestore, the network. */
final class StartSteps {
    private StartSteps() {
    }

    /**
     * Explicit intent with ACTION_MAIN and CATEGORY_LAUNCHER, as a tap on the app icon sends.
     */
    static Intent launcher() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /** Runs the splash flow to its end; returns the screen it opened. */
    static Intent runSplash(Intent intent) {
        // Drains intents left by earlier steps, so the value returned below comes from this splash
        // run. That value is null if the splash started nothing.
        while (AppTestSupport.nextStarted() != null) {
        }
        // setup takes the activity to its resumed, visible state; idle then runs the work it
        // posted.
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        AppTestSupport.idle();
        return AppTestSupport.nextStarted();
    }

    static String screen(Intent intent) {
        // Returns the class name relative to the app package, such as .ui.splash.SplashActivity.
        // The intent must name a component.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    static Map<String, Object> doc(String path) {
        return FirebaseFirestore.getInstance().store.read(path);
    }

    static long num(Map<String, Object> doc, String field) {
        // Casting to Number accepts Integer or Long values; a missing field throws
        // NullPointerException.
        return ((Number) doc.get(field)).longValue();
    }

    static android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The device's network gains or loses internet; registered callbacks hear it. */
    static void network(boolean up) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (up) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        // Each registered callback is called directly with the new capabilities, and idle lets the
        // app act on them.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onCapabilitiesChanged(network, caps);
        AppTestSupport.idle();
    }
}
