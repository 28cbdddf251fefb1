// Tracks the resumed activity so app-wide connectivity changes can open the no-internet screen over it.
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the one resumed activity in the static field current. It is set on resume and cleared on
 * pause, and every other lifecycle event is ignored. Connectivity code reads current to choose the
 * activity from which to start the no-internet screen.
 */
public final class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile so a write made in a lifecycle callback is seen by readers on other threads; it is
     * null whenever no activity is resumed.
     */
    public static volatile Activity current;
    public final Application application;

    public AppActivityCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The comparison makes sure a pause from an activity that is no longer current never wipes
        // a reference set by a different one.
        if (current == activity) current = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
