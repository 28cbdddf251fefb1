/*
 * Runs as the launch screen. It parses VIEW intents for a recipe id and a referral code, runs a
 * one-time install referrer check and animates three pulsing dots before posting a delayed task.
 * Each deep-link form gets its own pass over getIntent(): a more link sets openMore, and a
 * custom-scheme recipe path or an https /r/ share path sets recipeId. An https /ref/ path is
 * rebuilt as a custom-scheme ref link and sent to CommonUtils.handleReferralIntent after the raw
 * intent. The referrer check binds to the Play Store referrer service through a ReferrerClient and
 * reports outcomes to a ReferrerCallback as result codes. The animators list holds every started
 * dot animator so that onDestroy can cancel them.
 */
package com.calratix.ui.splash;

import app.callback.DelayedRunnable;

import referrerclient.ReferrerClient;

import app.common.CommonUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.calratix.R;

import referrerservice.ReferrerService;

import referrercallbacks.ReferrerCallback;

import androidx.appcompat.app.AppCompatActivity;

import referrerconnection.ServiceConnectionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Launch screen: reads recipe and referral deep links, checks the install referrer once
 * and pulses three loading dots.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Every ObjectAnimator started in onCreate is added here, so onDestroy can cancel and clear
     * all of them.
     */
    public final ArrayList animators = new ArrayList();
    public static int defaultFlags;
    /**
     * True only for a VIEW intent whose URI uses the app's custom scheme with host more, both
     * compared case-insensitively.
     */
    public boolean openMore;
    /**
     * Recipe id from a deep link, or null; a non-blank https share-link id replaces a
     * custom-scheme one.
     */
    public String recipeId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        Intent intent = getIntent();
        boolean isMoreLink = false;
        if (intent != null && "android.intent.action.VIEW".equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                String host = data.getHost();
                isMoreLink = "calratix".equalsIgnoreCase(scheme) && "more".equalsIgnoreCase(host);
            }
        }
        this.openMore = isMoreLink;

        Intent intent2 = getIntent();
        String str1 = null;
        if (intent2 != null && "android.intent.action.VIEW".equals(intent2.getAction())) {
            Uri data = intent2.getData();
            str1 = null;
            if (data != null) {
                String scheme = data.getScheme();
                String host2 = data.getHost();
                if ("calratix".equalsIgnoreCase(scheme)) {
                    if ("recipe".equalsIgnoreCase(host2)) {
                        String path = data.getPath();
                        str1 = null;
                        if (path != null) {
                            // Only one leading slash is dropped before trimming; e.g. the path
                            // '/abc ' yields 'abc', while '/' or '/  ' leaves recipeId null.
                            if (path.startsWith("/")) {
                                path = path.substring(1);
                            }
                            str1 = null;
                            if (!path.trim().isEmpty()) {
                                str1 = path.trim();
                            }
                        }
                    }
                }
            }
        }

        this.recipeId = str1;
        Intent intent3 = getIntent();
        String str = null;

        if (intent3 != null && "android.intent.action.VIEW".equals(intent3.getAction())) {
            Uri data = intent3.getData();
            str = null;

            if (data != null) {
                String scheme = data.getScheme();
                String host2 = data.getHost();

                if ("https".equalsIgnoreCase(scheme)) {
                    if ("share.recipes.example".equalsIgnoreCase(host2)) {
                        String path = data.getPath();

                        if (path != null) {
                            // The /r/ prefix is three characters, so '/r/abc/extra' gives
                            // 'abc/extra' and the cut at the first slash leaves 'abc'. A doubled
                            // slash, as in '/r//abc', is absorbed by the extra strip.
                            if (path.startsWith("/r/")) {
                                String suffix = path.substring(3);

                                if (suffix.startsWith("/")) {
                                    suffix = suffix.substring(1);
                                }

                                int slashIndex = suffix.indexOf('/');
                                if (slashIndex >= 0) {
                                    suffix = suffix.substring(0, slashIndex);
                                }

                                String trimmed = suffix.trim();
                                if (!trimmed.isEmpty()) {
                                    str = trimmed;
                                }
                            }

                        }
                    }
                }
            }
        }

        String str4 = str;

        // A non-blank share-link id replaces any id taken from the custom-scheme pass.
        if (str4 != null && !str4.trim().isEmpty()) {
            this.recipeId = str4.trim();
        }

        // The raw intent goes to the referral handler first; a matching https /ref/ link is then
        // sent a second time in rewritten form.
        CommonUtils.handleReferralIntent(this, getIntent());
        Intent intent4 = getIntent();
        String refUrl = null;

        if (intent4 != null && "android.intent.action.VIEW".equals(intent4.getAction())) {
            Uri data = intent4.getData();
            if (data != null) {
                String scheme = data.getScheme();
                String host2 = data.getHost();
                if ("https".equalsIgnoreCase(scheme) && "share.recipes.example".equalsIgnoreCase(host2)) {
                    String path = data.getPath();
                    if (path != null && path.startsWith("/ref/")) {
                        // '/ref/' has five characters; e.g. '/ref/AB12/x' becomes 'AB12/x', then
                        // 'AB12', which is appended after the custom scheme's ref host.
                        String refCode = path.substring(5);
                        if (refCode.startsWith("/")) {
                            refCode = refCode.substring(1);
                        }

                        int slashPos = refCode.indexOf('/');
                        if (slashPos >= 0) {
                            refCode = refCode.substring(0, slashPos);
                        }

                        String trimmedCode = refCode.trim();
                        if (!trimmedCode.isEmpty()) {
                            refUrl = "calratix://ref/" + trimmedCode;
                        }
                    }
                }
            }
        }

        // The rebuilt link is wrapped in a new VIEW intent, so handleReferralIntent receives the
        // same shape as a direct custom-scheme referral link.
        if (refUrl != null) {
            Intent refIntent = new Intent("android.intent.action.VIEW", Uri.parse(refUrl));
            CommonUtils.handleReferralIntent(this, refIntent);
        }

        // The Play install referrer is queried only once per install.
        SharedPreferences sharedPreferences = this.getSharedPreferences("referral", Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("installReferrerChecked", false)) {
            // The flag is written before setup starts, so a failed, blocked or unsupported setup
            // is not tried again on later launches.
            sharedPreferences.edit().putBoolean("installReferrerChecked", true).apply();
            // A fresh client starts in state 0 and holds the application context, which is used
            // for the package queries and the bind below.
            ReferrerClient referrerClient = new ReferrerClient();
            referrerClient.state = 0;
            referrerClient.context = this.getApplicationContext();
            // Each path below ends in onSetupFinished on this callback, except a successful bind:
            // 0 for a valid existing connection, 1 for a blocked bind, 2 for a missing or old
            // store, 3 for a connecting or closed client and 4 for a missing permission.
            ReferrerCallback referrerCallback = new ReferrerCallback(7, referrerClient, this);
            int connectionState = referrerClient.state;

            // State 2 counts as connected only when both the service and the connection objects
            // are present.
            boolean isConnected = (connectionState == 2) && (ReferrerService) referrerClient.service != null && (ServiceConnectionListener) referrerClient.connection != null;

            if (isConnected) {
                CommonUtils.logVerbose("Service connection is valid. No need to re-initialize.");
                referrerCallback.onSetupFinished(0);
            } else if (connectionState == 1) {
                CommonUtils.logWarning("Client is already in the process of connecting to the service.");
                referrerCallback.onSetupFinished(3);
            } else if (connectionState == 3) {
                CommonUtils.logWarning("Client was already closed and can't be reused. Please create another instance.");
                referrerCallback.onSetupFinished(3);
            } else {
                CommonUtils.logVerbose("Starting install referrer service setup.");
                Intent localIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                // The explicit component ties the bind to the Play Store's referrer service class,
                // not to any app that answers the action.
                localIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));

                Context context = (Context) referrerClient.context;
                List resolveInfo = context.getPackageManager().queryIntentServices(localIntent, 0);

                ServiceInfo serviceInfo = null;
                // Only the first resolved service is examined; when nothing resolves, the service
                // is reported as unavailable with code 2.
                if (resolveInfo != null && !resolveInfo.isEmpty()) {
                    serviceInfo = ((ResolveInfo) resolveInfo.get(0)).serviceInfo;
                }

                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;

                    boolean compatible = false;
                    // The service must come from the store package itself, and that package's
                    // versionCode must be at least 80837300, the limit the warning below refers
                    // to. A missing package counts as incompatible.
                    if ("com.android.vending".equals(packageName) && className != null) {
                        try {
                            PackageManager pm = context.getPackageManager();
                            PackageInfo pkgInfo = pm.getPackageInfo("com.android.vending", 128);
                            int versionCode = pkgInfo.versionCode;
                            compatible = versionCode >= 80837300;
                        } catch (PackageManager.NameNotFoundException ex) {
                            compatible = false;
                        }
                    }

                    if (compatible) {
                        Intent serviceIntent = new Intent(localIntent);
                        ServiceConnectionListener connectionListener = new ServiceConnectionListener(referrerClient, referrerCallback);
                        // The listener is stored on the client before binding, so the client
                        // already holds it whenever the connection is reported.
                        referrerClient.connection = connectionListener;
                        boolean bound = false;
                        boolean permitted = true;
                        try {
                            // Flag 1 is Context.BIND_AUTO_CREATE. A SecurityException or a false
                            // return resets the state to 0 and reports the failure, while a true
                            // return reports nothing here.
                            bound = context.bindService(serviceIntent, connectionListener, 1);
                        } catch (SecurityException ex) {
                            permitted = false;
                            CommonUtils.logWarning("No permission to connect to service.");
                            referrerClient.state = 0;
                            referrerCallback.onSetupFinished(4);
                        }
                        if (permitted) {
                            if (bound) {
                                CommonUtils.logVerbose("Service was bonded successfully.");
                            } else {
                                CommonUtils.logWarning("Connection to service is blocked.");
                                referrerClient.state = 0;
                                referrerCallback.onSetupFinished(1);
                            }
                        }
                    } else {
                        CommonUtils.logWarning("Play Store missing or incompatible. Version 8.3.73 or later required.");
                        referrerClient.state = 0;
                        referrerCallback.onSetupFinished(2);
                    }
                } else {
                    referrerClient.state = 0;
                    CommonUtils.logVerbose("Install Referrer service unavailable on device.");
                    referrerCallback.onSetupFinished(2);
                }
            }
        }

        View dot1 = this.findViewById(R.id.d1);
        View dot2 = this.findViewById(R.id.d2);
        View dot3 = this.findViewById(R.id.d3);

        // The animation runs only when all three dots exist in the layout; without them, the
        // delayed task is still posted.
        if (dot1 != null && dot2 != null && dot3 != null) {
            View[] dots = new View[]{dot1, dot2, dot3};

            for (int index = 0; index < 3; ++index) {
                // Layer type 2 is a hardware layer, so the repeated scale and alpha changes can be
                // drawn from the view's layer.
                dots[index].setLayerType(2, null);
            }

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            View[] animatedDots = new View[]{dot1, dot2, dot3};

            for (int dotIndex = 0; dotIndex < 3; ++dotIndex) {
                View dot = animatedDots[dotIndex];
                // Dots start 160 ms apart, at 0, 160 and 320 ms, giving a wave across the three.
                long startDelay = (long) dotIndex * 160L;
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(dot, View.SCALE_X, new float[]{1.0F, 1.55F, 1.0F});
                // Each dot gets three animators: scale X and scale Y grow it to 1.55 times, and
                // alpha brightens it from 0.38 to full and back. That makes nine animators in all.
                ObjectAnimator[] dotAnimators = new ObjectAnimator[]{scaleX, ObjectAnimator.ofFloat(dot, View.SCALE_Y, new float[]{1.0F, 1.55F, 1.0F}), ObjectAnimator.ofFloat(dot, View.ALPHA, new float[]{0.38F, 1.0F, 0.38F})};

                for (int animatorIndex = 0; animatorIndex < 3; ++animatorIndex) {
                    ObjectAnimator animator = dotAnimators[animatorIndex];
                    animator.setDuration(520L);
                    animator.setStartDelay(startDelay);
                    animator.setInterpolator(interpolator);
                    // Repeat count -1 is infinite and mode 1 restarts each cycle. The start delay
                    // applies only to the first run, so the offsets between the dots stay in place
                    // afterwards.
                    animator.setRepeatCount(-1);
                    animator.setRepeatMode(1);
                    animator.start();
                    this.animators.add(animator);
                }
            }
        }

        // The launch time is taken just before posting, so the task run 400 ms later on the main
        // looper receives when this step of the splash began.
        long startTime = System.currentTimeMillis();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedRunnable(this, startTime, 3), 400L);
    }

    @Override
    public final void onDestroy() {
        // The animators repeat forever, so each is cancelled here before the list is cleared.
        Iterator iterator = this.animators.iterator();

        while (iterator.hasNext()) {
            Animator animator = (Animator) iterator.next();
            animator.cancel();
        }

        this.animators.clear();
        super.onDestroy();
    }
}
