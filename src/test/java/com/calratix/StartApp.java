/*
 * Starts the app as the launcher would and records each screen it reaches. prepare must run before
 * the application is created. It starts the local services, reloads Firestore from the seed file
 * and reports the network as internet-capable. follow builds each activity from the intent the
 * previous one started, drains the looper and hands the activity to shot, which renders it to a
 * PNG under target/screens. start chains these from the launcher intent.
 */
package com.calratix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import com.calratix.ui.splash.SplashActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import standin.LocalServices;

/**
 * The app's start under Robolectric, as Android starts it: the stand-in servers, the seeded stand-in
 * Firestore, then CalraTixApp and the launcher SplashActivity. Follows each activity that is opened,
 * prints the screens reached and writes a PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    /** Services and seed before the Application exists; the device's network is up. */
    public static void prepare() throws Exception {
        LocalServices.start(new File("stubs/data"));
        // The store is cleared first, so only the seed file's documents are present afterwards.
        FirebaseFirestore.clearAll();
        FirebaseFirestore.seedFromJson("stubs/firestore-seed.json");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Only INTERNET is added; other capabilities stay absent.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        // Callbacks registered earlier are called by hand with the new capabilities, so listeners
        // that learn network state only through callbacks see it as up.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onCapabilitiesChanged(network, caps);
    }

    /** Starts an activity and follows every activity it opens, for at most the given steps. */
    public static List<Activity> follow(Intent first, int steps) throws Exception {
        List<Activity> screens = new ArrayList<>();
        Intent next = first;
        // The loop stops at the first screen that starts nothing, or after steps screens. start
        // passes 6, so a chain of seven screens stops at six.
        while (next != null && screens.size() < steps) {
            // The intent must name an explicit component. An implicit intent has a null component
            // and throws here.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            screens.add(activity);
            shot(activity);
            // Only one started intent is taken per screen. If a screen starts several, the rest
            // stay queued for later rounds.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return screens;
    }

    public static void shot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 1920 pixels so it has bounds
        // before it is drawn into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named by the simple class name, so a second visit to the same activity
        // overwrites its PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> target/screens/" + activity.getClass().getSimpleName() + ".png");
    }

    @Test
    public void start() throws Exception {
        prepare();
        // ACTION_MAIN with CATEGORY_LAUNCHER matches a launcher start, and follow stops after at
        // most six screens.
        follow(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 6);
    }
}
