// Stand-in for RazorpayInitializer's activity lifecycle callbacks: plain bodies.
package com.razorpay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public class t0_2 implements Application.ActivityLifecycleCallbacks {
    public final boolean[] a;
    public final Application b;
    public final Context c;
    public final Handler d;

    public t0_2(boolean[] flags, Application application, Context context, Handler handler) {
        this.a = flags;
        this.b = application;
        this.c = context;
        this.d = handler;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
