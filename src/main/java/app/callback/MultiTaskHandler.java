/*
 * Bundles many unrelated behaviours into one class, each picked by the constructor that builds the
 * instance: an atomic file with a backup and a ".new" file, a Firebase Messaging notification
 * builder, an OkHttp callback that starts a subscription checkout, reflective method calls on SSL
 * sockets, AES text encryption, layout measuring, object pools and listeners that hand call events
 * to an executor. The three Object fields target, payload and extra carry the state for whichever
 * use the instance was built for, and each method casts them to the types that use needs. Apart
 * from get() and the int constructor, no method checks kind, so a method called on an instance
 * built for another use fails with a ClassCastException or a NullPointerException. Methods of one
 * use share their state only through these fields. For example, readFully, acquire, commitWrite
 * and abortWrite all work on the same three files.
 */
package app.callback;

import H.p_2;
import H.q_2;
import H.r_2;

import S5.c0_2;
import S5.n0_2;

import U5.G1_2;
import U5.m0_2;
import U5.t_2;
import U5.v_2;
import U5.w_2;

import app.config.VoiceEndpoints;
import W0.C_2;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.calratix.data.model.VoiceAssistantApiRequest;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.razorpay.G_2;
import com.razorpay.d0_2;
import com.razorpay.u_2;
import com.razorpay.y0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLSocket;


import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import p.i1_2;

import app.account.VoiceAssistantApi;

import q1.x_2;
import com.calratix.R;

/**
 * Each interface method reads its state from target, payload and extra with an unchecked cast. The
 * field layout set up by the matching constructor is the contract between a constructor and the
 * methods meant for it.
 */
public class MultiTaskHandler
        implements p5.o_2, C1.c_2, D3.i_2, OnCompleteListener, Callback,
                   S1.b_2, r5.i_2, w_2, X.g_2, u_2, IngredientInputFragment {

    /**
     * Only the int constructor and get() branch on this value. The purpose-built constructors
     * store fixed codes such as 1, 7, 11, 15, 16, 25 and 29.
     */
    public final int kind;
    public Object target;
    public Object payload;
    public Object extra;
    public static MultiTaskHandler shared;

    @Override
    public Object getOwner() {
        return target;
    }

    /**
     * Stores the three values in the order kind, target, payload and leaves extra null.
     */
    public MultiTaskHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Pre-fills the fields for a few codes. Any code other than 21 or 28 gets the
     * list-and-listener layout that addState relies on.
     */
    public MultiTaskHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            // Both fields hold immutable empty lists, so any add on them throws
            // UnsupportedOperationException.
            case 21:
                payload = Collections.emptyList();
                extra = Collections.emptyList();
                break;
            // The crypt layout: payload holds the cipher, extra a 32-byte key buffer and target a
            // 16-byte IV buffer. All three are reused by every crypt call on this instance.
            case 28:
                try {
                payload = Cipher.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    // sneakyThrow never returns normally. The throw keyword is there only so the
                    // compiler accepts that the branch ends.
                    throw sneakyThrow(e);
                }
                extra = new byte[32];
                target = new byte[16];
                break;
            // target wraps this instance in a D3.d_2, and addState attaches it as a listener to
            // every animator it is given. payload starts as the empty list of state tuples.
            default:
                payload = new ArrayList<>();
                extra = null;
                target = new D3.d_2(this, 2);
                break;
        }
    }

    /**
     * Sets only kind and leaves all three fields null, the starting point for the builder use
     * where setBackendName fills payload before build.
     */
    public MultiTaskHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Argument order here is target, payload, extra. The next constructor uses payload, extra,
     * target, so swapping constructors silently moves values between fields.
     */
    public MultiTaskHandler(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The boolean only selects this overload; it is not stored.
     */
    public MultiTaskHandler(Object payload, Object extra, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Layout read by handleNotification: target holds the message parameters, extra the service
     * used as the Context, and payload the executor that downloads the notification image.
     */
    public MultiTaskHandler(FirebaseMessagingService context, ActivityHolder data, ExecutorService service) {
        this.kind = 11;
        this.payload = service;
        this.extra = context;
        this.target = data;
    }

    /** Atomic file: the base file, a ".new" file for writing and a ".bak" backup. */
    public MultiTaskHandler(File baseFile) {
        // The sibling paths are derived by appending to the base path. For example, "prefs.xml"
        // gives "prefs.xml.new" and "prefs.xml.bak". Nothing is created on disk here.
        this.kind = 15;
        this.payload = baseFile;
        this.extra = new File(baseFile.getPath() + ".new");
        this.target = new File(baseFile.getPath() + ".bak");
    }
    public MultiTaskHandler(H3.b_2 ripple, View bounded) {
        this.kind = 7;
        Object callback;
        // On API 34 and up payload is an H3.g_2, on API 33 an H3.e_2, and below 33 it is null, so
        // any reader of payload must handle null on older devices.
        if (Build.VERSION.SDK_INT >= 34) {
            callback = new H3.g_2();
        } else if (Build.VERSION.SDK_INT >= 33) {
            callback = new H3.e_2();
        } else {
            callback = null;
        }
        this.payload = callback;
        this.extra = ripple;
        this.target = bounded;
    }

    /**
     * extra starts as a copy-on-write list, which can be iterated while other threads add to it.
     * target starts as an empty map and payload holds the task.
     */
    public MultiTaskHandler(Runnable task) {
        this.kind = 16;
        this.extra = new CopyOnWriteArrayList();
        this.target = new HashMap();
        this.payload = task;
    }

    /**
     * Layout for measuring: payload is the list that collectVariableDimensionWidgets fills, extra
     * is the single B.b_2 that measure reuses on every call, and target is the root widget that
     * applySizes updates.
     */
    public MultiTaskHandler(A.f_2 widget) {
        this.kind = 1;
        this.payload = new ArrayList();
        this.extra = new B.b_2();
        this.target = widget;
    }
    public MultiTaskHandler(Context context, LocationManager locationManager) {
        this.kind = 29;
        this.target = new G1_2(2);
        this.payload = context;
        this.extra = locationManager;
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that runs this constructor, so it
     * must be built on a thread that has one. postDispatchRunnable posts to it.
     */
    public MultiTaskHandler(androidx.lifecycle.LifecycleOwner provider) {
        this.kind = 25;
        this.payload = new androidx.lifecycle.LifecycleRegistry(provider);
        this.extra = new Handler();
    }
    /**
     * Reads the button's U field. A value of -1 defers to the payload's width, 0 or -2 defers to
     * the extra's width, and any other value is returned as a fixed width. For example, U = 120
     * returns 120.
     */
    @Override
    public int getWidth() {
        int width = ((ExtendedFloatingActionButton) (this.target)).U;
        if (width == -1) {
            return ((f1.s_2) (this.payload)).getWidth();
        }
        return (((width == 0) || (width == -2)) ? ((Q4.c_2) (this.extra)).getWidth() : width);
    }

    /**
     * Same rule as getWidth but with V. For 0 or -2 it returns the measured height of the button
     * held in the extra's b field rather than a getHeight call.
     */
    @Override
    public int getHeight() {
        int height = ((ExtendedFloatingActionButton) (this.target)).V;
        if (height == -1) {
            return ((f1.s_2) (this.payload)).getHeight();
        }
        return ((height == 0) || (height == -2) ? ((ExtendedFloatingActionButton) (((Q4.c_2) (this.extra)).b)).getMeasuredHeight() : height);
    }

    /**
     * A U or V of 0 becomes -2 (WRAP_CONTENT). Every other value, including -1 (MATCH_PARENT),
     * passes through unchanged.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(
                (((ExtendedFloatingActionButton) (this.target)).U == 0) ? -2 : (((ExtendedFloatingActionButton) (this.target)).U),
                (((ExtendedFloatingActionButton) (this.target)).V != 0) ? (((ExtendedFloatingActionButton) (this.target)).V) : -2);
    }

    @Override
    public int j() {
        return ((ExtendedFloatingActionButton) (this.target)).N;
    }

    @Override
    public int g() {
        return ((ExtendedFloatingActionButton) (this.target)).O;
    }

    /**
     * Each call builds a new object and calls get() on every provider it holds, so providers are
     * asked again on every call.
     */
    @Override
    public Object get() {
        switch (kind) {
            // Fresh e5.a_2(8) and c6.c_2(8) instances are created on each call rather than shared.
            case 13:
                return new Q1.s_2( new e5.a_2 (8), new c6.c_2(8), (V1.b_2) ((A4.j) (this.payload)).get(),
                        (W1.k_2) ((i1_2) (this.extra)).get(), (W1.l_2) ((S1.b_2) (this.target)).get());
            // Any kind other than 13 lands here and needs an ActivityHolder in payload whose b
            // field is a Context.
            default:
                return new W1.d_2((Context) ((ActivityHolder) (this.payload)).b, (X1.d_2) ((d6.a_2) (this.extra)).get(),
                        (W1.b_2) ((c6.c_2) (this.target)).get());
        }
    }

    /**
     * o() reads target and k() reads payload, so the two Uri values sit in different fields and
     * must not be swapped.
     */
    @Override
    public Uri o() {
        return (Uri) (target);
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) (extra);
    }

    @Override
    public Uri k() {
        return (Uri) (payload);
    }

    @Override
    public Object i() {
        return null;
    }

    @Override
    public void m() {

    }

    /**
     * Looks up the first payment-request entry whose key contains "gpay_in_a_box", ignoring case.
     * It loads the class named by that entry's value and passes a new instance to C_2.s. It then
     * clears the first slot of the String array in payload and reports the completed event. The
     * event is reported even when no key matches or loading fails.
     */
    @Override
    public void c() {
        String amount = (String) extra;
        d0_2 paymentRequest = (d0_2) (((com.razorpay.v_2) target).a);
        // The parsed value is discarded. The call only makes a non-numeric amount throw
        // NumberFormatException, or a null one throw NullPointerException, before anything else
        // runs.
        Double.parseDouble(amount);
        for (Object item : paymentRequest.c.entrySet()) {
            Map.Entry s = (Map.Entry) item;
            String keyField = (String) s.getKey();
            // A null key is skipped rather than lowercased, so an entry with a null key cannot
            // throw here.
            if (keyField!=null && keyField.toLowerCase().contains("gpay_in_a_box") ) {
                String value = (String) s.getValue();
                try {
                    // The class must have a no-argument constructor. Any failure to load or build
                    // it is swallowed, and the loop still stops at the break below.
                    C_2.s(y0_2.class.getClassLoader().loadClass(value)
                            .getDeclaredConstructor().newInstance());
                } catch (Exception ignored) {
                }
                break;
            }
        }
        // The caller supplies the array. Only index 0 is cleared, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        String[] callback = (String[]) payload;
        callback[0] = null;
        G_2.P(com.razorpay.c_2.GPAY_IN_A_BOX_GET_PAYMENT_FOPS_COMPLETED);
    }

    /**
     * Hands the message to the executor in call.c, wrapped in a U5.p_2, instead of handling it on
     * the calling thread. The c6.b_2 calls bracket the hand-off, and the closing step runs on both
     * the normal and the throwing path.
     */
    @Override
    public void p(V0.i_2 message) {
        t_2 call = (t_2) this.target;
        c6.b_2.c();
        try {
            c6.c_2 tag = call.b;
            c6.b_2.a();
            c6.b_2.b();
            call.c.execute(new U5.p_2(this, message));
        } catch (Throwable th) {
            // If the closing step itself throws, its error is attached to the original as
            // suppressed and the original is rethrown, so the first failure is what the caller
            // sees.
            try {
                c6.b_2.a.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        c6.b_2.a.getClass();
    }

    /**
     * Same hand-off as p, but the executed U5.p_2 carries the headers.
     */
    @Override
    public void e(c0_2 headers) {
        t_2 call = (t_2) this.target;
        c6.b_2.c();
        try {
            c6.c_2 tag = call.b;
            c6.b_2.a();
            c6.b_2.b();
            call.c.execute(new U5.p_2(this, headers));
        } catch (Throwable th) {
            try {
                c6.b_2.a.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        c6.b_2.a.getClass();
    }

    /**
     * Replaces a cancellation status when the call's deadline reports true from b(), then
     * schedules a U5.q_2 on call.c with the final status and trailers.
     */
    public void deliverClose(n0_2 status, c0_2 trailers) {
        t_2 call = (t_2) this.target;
        S5.r_2 deadline = call.i.a;
        call.f.getClass();
        if (deadline == null) {
            deadline = null;
        }
        // Only a CANCELLED status with a non-null deadline whose b() is true is rewritten. Every
        // other status passes through with its trailers untouched.
        if (status.a == S5.m0_2.CANCELLED && deadline != null && deadline.b()) {
            J2.i_2 details = new J2.i_2(16);
            call.j_2.k(details);
            // The new status text embeds the details filled in by call.j_2.k, and the trailers are
            // replaced by an empty c0_2, so the original trailers are dropped.
            status = n0_2.h.a("ClientCall was cancelled at or after deadline. " + details);
            trailers = new c0_2();
        }
        c6.b_2.b();
        U5.q_2 closeTask = new U5.q_2(this, status, trailers);
        call.c.execute(closeTask);
    }

    /**
     * Returns early when the fragment is detached, because requireActivity would throw
     * IllegalStateException. The toast runs on the UI thread, since this may be called from a
     * background thread.
     */
    @Override
    public void b(String s) {
        app.ui.bridge.VoiceInputFragment b5o = (app.ui.bridge.VoiceInputFragment) this.target;
        if (!b5o.isAdded()) return;

        b5o.requireActivity().runOnUiThread(new app.ui.bridge.ToastRunnable(this, s, 0));
    }

    /**
     * An AUTH_REQUIRED code posts ActionRunnable kind 2 and shows no toast. Every other code shows
     * a toast.
     */
    @Override
    public void n(String errorCode, String errorMessage) {
        app.ui.bridge.VoiceInputFragment b5o = (app.ui.bridge.VoiceInputFragment) this.target;
        if (!b5o.isAdded()) return;
        String resolvedMessage;
        if (!"AUTH_REQUIRED".equals(errorCode)) {

            // Message precedence is a non-blank server message first, then a string for the known
            // limit codes, then the generic failure string. For example, code "DAILY_LIMIT" with
            // message "  " shows the daily-limit string, and an unknown code with a null message
            // shows the generic one.
            if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                resolvedMessage = errorMessage;

            } else if ("TRIAL_EXHAUSTED".equals(errorCode)) {
                resolvedMessage = ((Context)this.payload).getString(com.calratix.R.string.ai_error_trial_exhausted);

            } else if ("MONTHLY_LIMIT".equals(errorCode)) {
                resolvedMessage = ((Context)this.payload).getString(com.calratix.R.string.ai_error_monthly_limit);

            } else if ("DAILY_LIMIT".equals(errorCode)) {
                resolvedMessage = ((Context)this.payload).getString(com.calratix.R.string.ai_error_daily_limit);

            } else {
                resolvedMessage = ((Context)this.payload).getString(com.calratix.R.string.ai_error_generate_failed);
            }

            b5o.requireActivity().runOnUiThread(new app.ui.bridge.ToastRunnable(this, resolvedMessage, 1));

        }else{

            b5o.requireActivity().runOnUiThread(new ActionRunnable(this, 2));

        }
    }

    /**
     * Removes the key from the pending map before cancelling the timer, so a timer that fires in
     * between finds no entry. Cancelling with false lets a timeout task that is already running
     * finish without being interrupted.
     */
    @Override
    public void onComplete(Task task) {
        K2.b_2 pending = (K2.b_2) this.payload;
        String key = (String) this.extra;
        Future future = (ScheduledFuture) this.target;

        // The lock is the map itself, so any other code that changes pending.a must synchronize on
        // the same object.
        synchronized (pending.a) {
            pending.a.remove(key);
        }
        future.cancel(false);
    }

    /**
     * OkHttp calls this on one of its own threads, so the error is posted to the activity's main
     * handler before any UI is touched.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((SubscriptionActivity) (this.target)).mainHandler.post(new TaskRunnable(15,this, e));
    }

    /**
     * Reads the body once, then sends each outcome to the main thread. An HTTP failure posts a
     * TaskRunnable with the raw text, an incomplete order posts ActionRunnable 12, and a parse
     * error posts TaskRunnable 16. A valid order opens checkout with the stored plan and method.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Stays empty when there is no body. On a successful status, parsing "" then throws, and
        // the catch below reports it.
        String responseString = "";

        ResponseBody body = response.body();
        if (body != null) {
            // A failure while reading the body goes through onFailure and nothing else runs, so
            // the same error path is used as for a network failure.
            try { responseString = body.string(); } catch (IOException e) { onFailure(call, e); return; }
        }

        boolean isSuccessful = response.isSuccessful();
        SubscriptionActivity activity = (SubscriptionActivity) target;

        if (!isSuccessful) {
            activity.mainHandler.post(new app.ui.bridge.TaskRunnable(this, response, responseString, 2));
            return;
        }

        try {
            JSONObject data = new JSONObject(responseString);
            String keyId = data.optString("keyId", "");
            String orderId = data.optString("orderId", "");
            int amount = data.optInt("amount", 0);
            String currency = data.optString("currency", "INR");

            // A missing keyId or orderId defaults to "" and a missing amount defaults to 0, so any
            // of them rejects the order. For example, {"keyId":"k","orderId":"o","amount":0} posts
            // ActionRunnable 12. A missing currency falls back to "INR" and does not reject.
            if (keyId.isEmpty() || orderId.isEmpty() || amount <= 0) {
                activity.mainHandler.post(new ActionRunnable(this, 12));
                return;
            }

            // Set on the OkHttp thread before checkout is posted, so the order id is already
            // stored when the checkout runnable runs.
            activity.pendingOrderId = orderId;
            String plan = (String) this.payload;
            String method = (String) this.extra;

            activity.mainHandler.post(new app.subscription.ui.PaymentCheckoutRunnable(this, keyId, orderId, amount, currency, plan, method));

        } catch (Exception e) {
            activity.mainHandler.post(new TaskRunnable(16, this, e));
        }
    }

    /**
     * Dismisses the dialog in extra, then shows the exception's simple class name and message. For
     * example, new IOException("timeout") shows "IOException: timeout", and a null message falls
     * back to the err_unknown_short string.
     */
    public void showError(Exception e) {
        ((android.app.Dialog) this.extra).dismiss();
        String msg = e.getMessage() != null
                ? e.getMessage()
                : ((HomeActivity) this.target).getString(com.calratix.R.string.err_unknown_short);
        Toast.makeText((HomeActivity) this.target, e.getClass().getSimpleName() + ": " + msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The long argument is not used. The map is built once and handed to the writer only after the
     * existing referral document for the invitee has been read.
     */
    @Override
    public void q(long value) {
        HashMap map = new HashMap<>();
        String inviteeUid = (String) this.payload;
        map.put("inviteeUid", inviteeUid);
        map.put("referrerUid", (String) this.extra);
        // One server-timestamp sentinel fills both fields, and Firestore replaces it with the
        // server time when the data is written.
        FieldValue timestamp = FieldValue.serverTimestamp();
        map.put("createdAt", timestamp);
        map.put("inviteeCreditedAt", timestamp);
        // The referral document is keyed by the invitee uid, so the lookup and any later write
        // target one document per invitee.
        FirebaseFirestore.getInstance()
                .collection("referrals")
                .document(inviteeUid)
                .get()
                .addOnSuccessListener(
                        new app.dispatch.ReferralDocumentWriter((Context) this.target,
                                inviteeUid,
                                map, 8))
                .addOnFailureListener(new app.dispatch.ReferralReadFailureLogger(2));
    }

    @Override
    public void t(String str) {

    }

    /**
     * Converts a drawable resource: a BitmapDrawable's bitmap is wrapped with the pool in payload
     * and converted by extra, and a B1.c_2 is converted whole by target. Any other drawable gives
     * null.
     */
    @Override
    public x_2 r(x_2 resource, o1.h_2 options) {
        Drawable data = (Drawable) resource.get();
        x_2 result;

        if (data instanceof BitmapDrawable) {
            x1.c_2 bitmapBuilder = x1.c_2.b(((BitmapDrawable) data).getBitmap(), ((r1.a_2) this.payload));
            result = ((C1.a_2) this.extra).r(bitmapBuilder, options);
        } else if (data instanceof B1.c_2) {
            // This branch returns target's result directly and skips the shared return at the end.
            return ((C1.f_2) this.target).r(resource, options);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Flags an L1.b_2 artifact, resets it through extra, then returns it to the pool in target.
     * The boolean is the pool's answer to whether it kept the instance.
     */
    public boolean releaseObject(Object artifact) {
        if (artifact instanceof L1.b_2) {
            ((L1.b_2) artifact).b().a = true;
        }
        ((L1.c_2) this.extra).g(artifact);
        // Releasing the same instance twice while it is still pooled can make the pool throw, so
        // each obtained instance is released only once.
        return ((androidx.core.util.Pools.Pool) this.target).release(artifact);
    }

    /**
     * Rejects null here, so the check in build only catches a backend name that was never set.
     */
    public void setBackendName(String str) {
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        this.payload = str;
    }

    /**
     * Calls target's d() first on every call. The scheduled future in extra is cancelled without
     * interrupting and unregistered only when it exists.
     */
    public void cancel() {
        ((D4.f_2) this.target).d();
        Future scheduled = (ScheduledFuture) this.extra;

        if (scheduled != null) {
            scheduled.cancel(false);
            removeDelayedTask();
        }
    }

    /**
     * Precondition: extra holds a future. It is cleared before removal, so a second call fails the
     * first state check. A task not present in target's b list fails the second one.
     */
    public void removeDelayedTask() {
        app.common.AppHelpers.checkState((ScheduledFuture) this.extra != null, "Caller should have verified scheduledFuture is non-null.");
        this.extra = null;
        boolean removed = ((D4.f_2) this.target).b.remove(this);

        app.common.AppHelpers.checkState(removed, "Delayed task not found.");
    }

    /**
     * Saves the container's b0 and c0 and zeroes them while O and L apply the new width and
     * height. They are then restored with negatives raised to 0; for example, b0 = -5 comes back
     * as 0. Finally it stores the optimization level on target and calls U().
     */
    public void applySizes(A.f_2 container, int optimizationLevel, int width, int height) {
        int minWidth = container.b0;
        int minHeight = container.c0;
        container.b0 = 0;
        container.c0 = 0;
        container.O(width);
        container.L(height);
        if (minWidth < 0) {
            container.b0 = 0;
        } else {
            container.b0 = minWidth;
        }

        if (minHeight < 0) {
            container.c0 = 0;
        } else {
            container.c0 = minHeight;
        }

        // target is the root widget from the A.f_2 constructor, which may differ from the
        // container passed in.
        A.f_2 layout = (A.f_2) this.target;
        layout.t0 = optimizationLevel;
        layout.U();
    }

    /**
     * Restores the backup first: a leftover ".bak" is renamed over the base file, so a write that
     * never committed is undone before reading. A stale ".new" file is deleted when the base file
     * exists. The whole base file is then read into memory.
     */
    public byte[] readFully() throws IOException{
        File backup = (File) this.target;
        if (backup.exists()) {
            replaceFile(backup, (File) this.payload);
        }
        File file = (File) this.extra;
        File file2 = (File) this.payload;
        // A failed delete is only logged and reading goes on. The leftover ".new" file does not
        // affect what is read.
        if (file.exists() && file2.exists() && !file.delete()) {
            Log.e("AtomicFile", "Failed to delete outdated new file " + file);
        }
        FileInputStream fis = new FileInputStream(file2);
        try {
            // The buffer starts at the size available() reports and grows when more bytes remain
            // than it has room for. For example, a 100-byte buffer that is full with 50 more
            // available is copied into a 150-byte one.
            byte[] t = new byte[fis.available()];
            int pos = 0;
            while (true) {
                int read = fis.read(t, pos, t.length - pos);
                // The loop ends when read returns 0 or -1. A zero-length buffer asks for 0 bytes
                // and gets 0, so an empty file returns an empty array.
                if (read <= 0) {
                    return t;
                }
                pos += read;
                int avail = fis.available();
                if (avail > t.length - pos) {
                    byte[] newT = new byte[avail + pos];
                    System.arraycopy(t, 0, newT, 0, pos);
                    t = newT;
                }
            }
        } finally {
            fis.close();
        }
    }

    /**
     * Discards a write: syncs and closes the stream, then deletes ".new", leaving the base file
     * and any backup untouched. Each failure is logged rather than thrown, so the delete is still
     * tried.
     */
    public void abortWrite(FileOutputStream fileOutputStream) {
        boolean isSuccessful = false;

        try {
            fileOutputStream.getFD().sync();
            isSuccessful = true;
        } catch (IOException e) {
        }
        if (!isSuccessful) {
            Log.e("AtomicFile", "Failed to sync file output stream");
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            Log.e("AtomicFile", "Failed to close file output stream", e);
        }

        File file = (File) this.extra;
        if (!file.delete()) {
            Log.e("AtomicFile", "Failed to delete new file " + file);
        }
    }

    /**
     * Restores a leftover backup before opening, then opens ".new" for writing, which empties any
     * earlier content. If the open fails, it creates the parent directories and tries once more.
     */
    public FileOutputStream acquire() throws IOException{
        File newName = (File) this.extra;
        File backupName = (File)target;
        if (backupName.exists()) {
            replaceFile(backupName, (File) (this.payload));
        }
        try {
            return new FileOutputStream(newName);
        } catch (FileNotFoundException th) {
            // When mkdirs returns false the method throws IOException at once. mkdirs also returns
            // false if the directory already exists, and then the open is not retried.
            if (!newName.getParentFile().mkdirs()) {
                throw new IOException("Failed to create directory for " + newName);
            }
            try {
                return new FileOutputStream(newName);
            } catch (FileNotFoundException th2) {
                throw new IOException("Failed to create new file " + newName, th2);
            }
        }
    }

    /**
     * Syncs before closing and renaming, so the bytes reach storage before ".new" takes the base
     * file's name. A failed sync or close is logged and the rename still happens.
     */
    public void commitWrite(FileOutputStream fileOutputStream) {
        boolean isSuccessful = false;

        try {
            fileOutputStream.getFD().sync();
            isSuccessful = true;
        } catch (IOException e) {
        }
        if (!isSuccessful) {
            Log.e("AtomicFile", "Failed to sync file output stream");
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            Log.e("AtomicFile", "Failed to close file output stream", e);
        }

        replaceFile((File) this.extra, (File) (this.payload));
    }

    /**
     * Failures are logged, not thrown, so callers cannot tell whether the replace happened.
     */
    public static void replaceFile(File source, File dest) {
        // File.delete only removes an empty directory. A non-empty directory at dest stays, and
        // the rename below then fails and is logged.
        if (dest.isDirectory() && !dest.delete()) {
            Log.e("AtomicFile", "Failed to delete file which is a directory " + dest);
        }

        if (!source.renameTo(dest)) {
            Log.e("AtomicFile", "Failed to rename " + source + " to " + dest);
        }
    }

    /**
     * The headers argument is ignored. Only the status and trailers go on to deliverClose, inside
     * the same bracket used by p and e.
     */
    @Override
    public void a(n0_2 status, v_2 headers, c0_2 trailers) {
        c6.b_2.c();
        try {
            c6.c_2 tag = ((t_2)this.target).b;
            c6.b_2.a();
            deliverClose(status, trailers);
        } catch (Throwable th) {
            try {
                c6.b_2.a.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        c6.b_2.a.getClass();
    }

    /**
     * Schedules a U5.r_2 on call.c only for method types other than UNARY and SERVER_STREAMING.
     * For those two types the call does nothing.
     */
    @Override
    public void d() {
        t_2 call = (t_2)this.target;
        S5.d0_2 methodType = (S5.d0_2) (call.a.c);
        if (methodType != S5.d0_2.UNARY && methodType != S5.d0_2.SERVER_STREAMING) {
            c6.b_2.c();
            try {
                c6.b_2.a();
                c6.b_2.b();
                call.c.execute(new U5.r_2(this));
            } catch (Throwable th) {
                try {
                    c6.b_2.a.getClass();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            c6.b_2.a.getClass();
        }
    }

    /** Looks up a public method, walking up to the nearest public superclass. */
    public static Method getPublicMethod(Class type, String name, Class[] parameterTypes) {
        // Ends the walk with null once it runs past the top of the hierarchy. Modifier bit 1 is
        // Modifier.PUBLIC.
        if (type == null) {
            return null;
        }
        Method method;
        try {
            // For a non-public class, its own getMethod result is never used. The search moves to
            // the superclass, so a method is only ever returned through a public class.
            if ((type.getModifiers() & 1) == 0) {
                return getPublicMethod(type.getSuperclass(), name, parameterTypes);
            }
            method = type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
        // getMethod only returns public methods, so this second PUBLIC check never rejects a
        // method that got this far.
        if ((method.getModifiers() & 1) == 0) {
            return null;
        }
        return method;
    }

    /** Hex SHA-256 digest of the empty string, cut to 32 characters. */
    public static String emptyStringDigest() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update("".getBytes("UTF-8"));
        byte[] hash = digest.digest();
        // Each byte becomes two lowercase hex characters via %02x, so the 32-byte digest gives 64
        // characters and the cut keeps the first 32, which is the first 16 bytes.
        StringBuffer buffer = new StringBuffer();
        for (byte value : hash) {
            buffer.append(String.format("%02x", Byte.valueOf(value)));
        }
        return 32 > buffer.toString().length() ? buffer.toString() : buffer.toString().substring(0, 32);
    }

    public Method findMethod(Class type) {
        // Uses extra as the method name and target as the parameter types. payload, if set, is the
        // return type that must accept the method's result. For example, payload String.class
        // rejects a method that returns byte[].
        Method method = getPublicMethod(type, (String) this.extra, (Class[]) this.target);
        if (method != null) {
            Class returnType = (Class) this.payload;
            if (returnType != null && !returnType.isAssignableFrom(method.getReturnType())) {
                method = null;
            }
        }
        return method;
    }

    /** Builds and posts the notification for an FCM message; returns false while the app is in the foreground. */
    public boolean handleNotification() {
        // A message flagged "gcm.n.noui" returns true without posting anything.
        if (((ActivityHolder) this.target).f("gcm.n.noui")) {
            return true;
        }
        Context appContext = (FirebaseMessagingService) this.extra;
        // The foreground check runs only when the keyguard is not showing. If this process's
        // importance is 100 (IMPORTANCE_FOREGROUND), it returns false and posts nothing. On a
        // locked device the notification is built even when the app is in the foreground.
        if (!((KeyguardManager) appContext.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) appContext.getSystemService("activity"))
                    .getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == myPid) {
                        if (info.importance == 100) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }
        // The image download starts here on the executor in payload, so it runs while the
        // notification is built. The result is awaited near the end, for at most five seconds.
        String imageUrl = ((ActivityHolder) this.target).w("gcm.n.image");
        O4.o_2 imageDownload;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageDownload = new O4.o_2(new URL(imageUrl));
            } catch (MalformedURLException e) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                imageDownload = null;
            }
        } else {
            imageDownload = null;
        }
        // A bad URL is logged and leaves imageDownload null, so the notification is shown without
        // an image.
        if (imageDownload != null) {
            ExecutorService executor = (ExecutorService) this.payload;
            TaskCompletionSource source = new TaskCompletionSource<>();
            imageDownload.b = executor.submit(new TaskRunnable(18, imageDownload, source));
            imageDownload.c = source.getTask();
        }
        Context context = (FirebaseMessagingService) this.extra;
        ActivityHolder params = (ActivityHolder) this.target;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        BaseBundle metaData = null;
        try {
            // Flag 128 is GET_META_DATA. A failed lookup or null metaData falls back to
            // Bundle.EMPTY, so later getString and getInt calls return their defaults.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
        }
        if (metaData == null) {
            metaData = Bundle.EMPTY;
        }

        String channelId = params.w("gcm.n.android_channel_id");
        boolean useChannels = false;
        // Channels are used only when both the device and the app's target SDK are 26 or above.
        // Otherwise the channel id is set to null.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                useChannels = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion >= 26;
            } catch (PackageManager.NameNotFoundException e) {
                useChannels = false;
            }
        }
        if (!useChannels) {
            channelId = null;
        } else {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            boolean channelFound = false;
            // Channel resolution order: the message's channel if the app created it, then the
            // manifest default if created, then the fallback channel. The fallback channel is
            // created on demand when E4.i_2.B returns null.
            if (!TextUtils.isEmpty(channelId)) {
                if (notificationManager.getNotificationChannel(channelId) != null) {
                    channelFound = true;
                } else {
                    Log.w("FirebaseMessaging",
                            "Notification Channel requested (" + channelId
                            + ") has not been created by the app. Manifest configuration, or default, value will be used.");
                }
            }
            if (!channelFound) {
                channelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id");
                if (!TextUtils.isEmpty(channelId)) {
                    if (notificationManager.getNotificationChannel(channelId) != null) {
                        channelFound = true;
                    } else {
                        Log.w("FirebaseMessaging",
                                "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.");
                    }
                } else {
                    Log.w("FirebaseMessaging",
                            "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.");
                }
            }
            if (!channelFound) {
                if (E4.i_2.B(notificationManager) == null) {
                    int labelId = context.getResources()
                            .getIdentifier("fcm_fallback_notification_channel_label", "string", context.getPackageName());
                    String label;
                    // getIdentifier returns 0 when the string resource is missing, so the label
                    // falls back to "Misc".
                    if (labelId == 0) {
                        Log.e("FirebaseMessaging",
                                "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.");
                        label = "Misc";
                    } else {
                        label = context.getString(labelId);
                    }
                    notificationManager.createNotificationChannel(E4.i_2.C(label));
                }
                channelId = "fcm_fallback_notification_channel";
            }
        }

        String appPackage = context.getPackageName();
        Resources resources = context.getResources();
        PackageManager appPackageManager = context.getPackageManager();
        r_2 builder = new r_2(context, channelId);
        String title = params.v(resources, appPackage, "gcm.n.title");
        if (!TextUtils.isEmpty(title)) {
            builder.e = r_2.b(title);
        }
        // The body is set both as the content text and as the big-text style, so a long body can
        // be expanded.
        String body = params.v(resources, appPackage, "gcm.n.body");
        if (!TextUtils.isEmpty(body)) {
            builder.f = r_2.b(body);
            p_2 bigTextStyle = new p_2(0);
            bigTextStyle.c = r_2.b(body);
            builder.e(bigTextStyle);
        }

        String iconName = params.w("gcm.n.icon");
        int iconId = 0;
        boolean iconFound = false;
        // Icon lookup order is a drawable named in the message, then a mipmap with that name, then
        // the manifest default icon, then the app's own icon, then the system default app icon.
        // For example, a name found only as a mipmap uses that mipmap. Each candidate must pass
        // O4.e_2.a.
        if (!TextUtils.isEmpty(iconName)) {
            iconId = resources.getIdentifier(iconName, "drawable", appPackage);
            if (iconId != 0 && O4.e_2.a(resources, iconId)) {
                iconFound = true;
            } else {
                iconId = resources.getIdentifier(iconName, "mipmap", appPackage);
                if (iconId != 0 && O4.e_2.a(resources, iconId)) {
                    iconFound = true;
                } else {
                    Log.w("FirebaseMessaging", "Icon resource " + iconName + " not found. Notification will use default icon.");
                }
            }
        }
        if (!iconFound) {
            iconId = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
            if (iconId == 0 || !O4.e_2.a(resources, iconId)) {
                try {
                    iconId = appPackageManager.getApplicationInfo(appPackage, 0).icon;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
                }
            }
            if (iconId == 0 || !O4.e_2.a(resources, iconId)) {
                iconId = android.R.drawable.sym_def_app_icon;
            }
        }
        builder.s.icon = iconId;

        String soundName = params.w("gcm.n.sound2");
        if (TextUtils.isEmpty(soundName)) {
            soundName = params.w("gcm.n.sound");
        }
        Uri soundUri;
        if (TextUtils.isEmpty(soundName)) {
            soundUri = null;
        } else if (!"default".equals(soundName) && resources.getIdentifier(soundName, "raw", appPackage) != 0) {
            soundUri = Uri.parse("android.resource://" + appPackage + "/raw/" + soundName);
        } else {
            soundUri = RingtoneManager.getDefaultUri(2);
        }
        if (soundUri != null) {
            Notification notification = builder.s;
            notification.sound = soundUri;
            // -1 is Notification.STREAM_DEFAULT.
            notification.audioStreamType = -1;
            notification.audioAttributes = q_2.a(q_2.e(q_2.c(q_2.b(), 4), 5));
        }

        String clickAction = params.w("gcm.n.click_action");
        Intent intent;
        // Content intent choice: a click action wins, then "gcm.n.link_android", then "gcm.n.link"
        // as a VIEW intent, then the app's launch intent. With none of these the notification has
        // no content intent.
        if (!TextUtils.isEmpty(clickAction)) {
            intent = new Intent(clickAction);
            intent.setPackage(appPackage);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a notification
            // outside any task.
            intent.setFlags(268435456);
        } else {
            String link = params.w("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = params.w("gcm.n.link");
            }
            Uri linkUri;
            if (!TextUtils.isEmpty(link)) {
                linkUri = Uri.parse(link);
            } else {
                linkUri = null;
            }
            if (linkUri != null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(appPackage);
                intent.setData(linkUri);
            } else {
                intent = appPackageManager.getLaunchIntentForPackage(appPackage);
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app");
                }
            }
        }
        // Each PendingIntent takes the next value of this shared counter as its request code, so a
        // new notification's intent does not replace an earlier one's.
        AtomicInteger requestCodes = O4.e_2.a;
        PendingIntent contentIntent;
        if (intent == null) {
            contentIntent = null;
        } else {
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
            intent.addFlags(67108864);
            Bundle data = (Bundle) params.b;
            Bundle extras = new Bundle(data);
            // Strip the notification's own keys before handing the data to the app
            for (String key : data.keySet()) {
                if (key.startsWith("google.c.") || key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    extras.remove(key);
                }
            }
            intent.putExtras(extras);
            if (params.f("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.C());
            }
            // 1140850688 is FLAG_ONE_SHOT together with FLAG_IMMUTABLE.
            contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, 1140850688);
        }
        builder.g = contentIntent;
        PendingIntent deleteIntent;
        // A dismiss intent is built only when analytics is enabled through "google.c.a.e". It is
        // wrapped in a RECEIVE broadcast to this package under "wrapped_intent".
        if (!params.f("google.c.a.e")) {
            deleteIntent = null;
        } else {
            Intent dismissIntent = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.C());
            deleteIntent = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(),
                    new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                    .putExtra("wrapped_intent", dismissIntent), 1140850688);
        }
        if (deleteIntent != null) {
            builder.s.deleteIntent = deleteIntent;
        }

        // An unparseable message color is logged and replaced by the manifest's default color
        // resource. A missing or unresolvable resource leaves the color unset.
        String colorString = params.w("gcm.n.color");
        Integer color = null;
        boolean colorParsed = false;
        if (!TextUtils.isEmpty(colorString)) {
            try {
                color = Color.parseColor(colorString);
                colorParsed = true;
            } catch (IllegalArgumentException e) {
                Log.w("FirebaseMessaging", "Color is invalid: " + colorString + ". Notification will use default color.");
            }
        }
        if (!colorParsed) {
            int colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0);
            if (colorRes != 0) {
                try {
                    color = ContextCompat.getColor(context, colorRes);
                } catch (Resources.NotFoundException e) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.");
                    color = null;
                }
            } else {
                color = null;
            }
        }
        if (color != null) {
            builder.o = color;
        }
        // The sticky flag is negated before it is passed to c, so a sticky message passes false.
        builder.c(!params.f("gcm.n.sticky"));
        builder.m = params.f("gcm.n.local_only");
        String ticker = params.w("gcm.n.ticker");
        if (ticker != null) {
            builder.s.tickerText = r_2.b(ticker);
        }
        // Out-of-range values are dropped with a warning instead of failing. Priority must be -2
        // to 2, visibility -1 to 1 and count 0 or more; for example, a priority of 3 is skipped.
        Integer priority = params.o("gcm.n.notification_priority");
        if (priority != null && (priority.intValue() < -2 || priority.intValue() > 2)) {
            Log.w("FirebaseMessaging",
                    "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority.");
            priority = null;
        }
        if (priority != null) {
            builder.j = priority;
        }
        Integer visibility = params.o("gcm.n.visibility");
        if (visibility != null && (visibility.intValue() < -1 || visibility.intValue() > 1)) {
            Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.");
            visibility = null;
        }
        if (visibility != null) {
            builder.p = visibility;
        }
        Integer count = params.o("gcm.n.notification_count");
        if (count != null && count.intValue() < 0) {
            Log.w("FirebaseMessaging",
                    "notificationCount is invalid: " + count + ". Skipping setting notificationCount.");
            count = null;
        }
        if (count != null) {
            builder.i = count;
        }
        // builder.k is set to true only together with the event time.
        Long eventTime = params.u();
        if (eventTime != null) {
            builder.k = true;
            long when = eventTime;
            builder.s.when = when;
        }
        long[] vibrateTimings = params.x();
        if (vibrateTimings != null) {
            builder.s.vibrate = vibrateTimings;
        }
        int[] lightSettings = params.q();
        if (lightSettings != null) {
            int argb = lightSettings[0];
            int onMs = lightSettings[1];
            int offMs = lightSettings[2];
            Notification notification = builder.s;
            notification.ledARGB = argb;
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;
            // Bit 1 (FLAG_SHOW_LIGHTS) is set only when both durations are nonzero and cleared
            // otherwise; the other flag bits are kept. For example, on 500 with off 0 clears it.
            notification.flags = (onMs != 0 && offMs != 0 ? 1 : 0) | ~1 & notification.flags;
        }
        // The bits are 1 for default sound, 2 for default vibration and 4 for default lights.
        // Default lights also forces FLAG_SHOW_LIGHTS below.
        int defaults = params.f("gcm.n.default_sound") ? 1 : 0;
        if (params.f("gcm.n.default_vibrate_timings")) {
            defaults |= 2;
        }
        if (params.f("gcm.n.default_light_settings")) {
            defaults |= 4;
        }
        Notification notification = builder.s;
        notification.defaults = defaults;
        if ((defaults & 4) != 0) {
            notification.flags |= 1;
        }
        String tagValue = params.w("gcm.n.tag");
        // Without a tag from the message, an uptime-based tag makes each notification separate. A
        // repeated message tag with id 0 replaces the earlier notification.
        String tag = TextUtils.isEmpty(tagValue) ? "FCM-Notification:" + SystemClock.uptimeMillis() : tagValue;
        // Waits up to five seconds for the bitmap. A failure, interruption or timeout shows the
        // notification without the image. Interruption and timeout also close the download, and
        // interruption restores the thread's interrupt flag.
        if (imageDownload != null) {
            try {
                Task imageTask = imageDownload.c;
                Preconditions.checkNotNull(imageTask);
                Bitmap bitmap = (Bitmap) Tasks.await(imageTask, 5L, TimeUnit.SECONDS);
                builder.d(bitmap);
                H.o_2 bigPictureStyle = new H.o_2(0);
                IconCompat icon;
                if (bitmap == null) {
                    icon = null;
                } else {
                    icon = new IconCompat(1);
                    icon.b = bitmap;
                }
                bigPictureStyle.c = icon;
                bigPictureStyle.d = null;
                bigPictureStyle.e = true;
                builder.e(bigPictureStyle);
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException e) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                imageDownload.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                imageDownload.close();
            }
        }
        // Posting happens only after the image wait, and the method returns true once the
        // notification is handed to the NotificationManager.
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager) ((FirebaseMessagingService) this.extra).getSystemService("notification")).notify(tag, 0, builder.a());
        return true;
    }

    /**
     * Fails with an AssertionError when the socket's class has no matching public method. An
     * exception thrown by the method itself reaches the caller wrapped in
     * InvocationTargetException.
     */
    public Object invoke(SSLSocket socket, Object... args) throws InvocationTargetException {
        Method method = findMethod(socket.getClass());
        if (method == null) {
            throw new AssertionError("Method " + (String) this.extra + " not supported for object " + socket);
        }
        try {
            return method.invoke(socket, args);
        } catch (IllegalAccessException e) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        }
    }

    /**
     * A missing method or an IllegalAccessException is ignored and the result is discarded. An
     * exception thrown by the method is rethrown unwrapped if it is a RuntimeException and wrapped
     * in an AssertionError otherwise.
     */
    public void invokeOptional(SSLSocket socket, Object... args) {
        try {
            Method method = findMethod(socket.getClass());
            if (method != null) {
                try {
                    method.invoke(socket, args);
                } catch (IllegalAccessException e) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Same unwrapping as invokeOptional, but a missing method still fails with invoke's
     * AssertionError and the method's result is returned.
     */
    public Object invokeUnchecked(SSLSocket socket, Object... args) {
        try {
            return invoke(socket, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Loads the widget's behaviours and current size into the single shared B.b_2, which is reused
     * and not reallocated on each call. It lets the measurer fill in the results and copies them
     * back to the widget. The return value is measure.i, which starts false and is set only by the
     * measurer.
     */
    public boolean measure(int measureStrategy, A.e_2 widget, D.f_2 measurer) {
        int[] behaviours = widget.p0;
        B.b_2 measure = (B.b_2) this.extra;
        measure.a = behaviours[0];
        measure.b = behaviours[1];
        measure.c = widget.q();
        measure.d = widget.k();
        measure.i = false;
        measure.j = measureStrategy;
        boolean horizontalMatch = measure.a == 3;
        boolean verticalMatch = measure.b == 3;
        boolean horizontalUseRatio = horizontalMatch && widget.W > 0.0F;
        boolean verticalUseRatio = verticalMatch && widget.W > 0.0F;
        int[] matchConstraints = widget.t;
        // A behaviour of 3 with a positive ratio W and a match constraint of 4 is changed to 1
        // before measuring. For example, behaviour {3, 3} with W = 1.5 and t = {4, 0} becomes {1,
        // 3}.
        if (horizontalUseRatio && matchConstraints[0] == 4) {
            measure.a = 1;
        }
        if (verticalUseRatio && matchConstraints[1] == 4) {
            measure.b = 1;
        }
        measurer.b(widget, measure);
        widget.O(measure.e);
        widget.L(measure.f);
        widget.E = measure.h;
        widget.I(measure.g);
        // j is reset to 0 after measuring, so the strategy does not carry over to the next call.
        measure.j = 0;
        return measure.i;
    }

    public void postDispatchRunnable(androidx.lifecycle.Lifecycle.Event event) {
        // Any earlier runnable is run right away before the new one replaces it, so events already
        // queued are dispatched before the new event.
        m0_2 last = (m0_2) this.target;
        if (last != null) {
            last.run();
        }
        // postAtFrontOfQueue puts the new runnable ahead of messages already waiting on the
        // handler's looper.
        m0_2 runnable = new m0_2((androidx.lifecycle.LifecycleRegistry) this.payload, event);
        this.target = runnable;
        ((Handler) this.extra).postAtFrontOfQueue(runnable);
    }

    /**
     * Refills the payload list with the container's children whose horizontal or vertical
     * behaviour is 3, then sets s0.b on the container. The list is cleared first, so earlier
     * results never linger.
     */
    public void collectVariableDimensionWidgets(A.f_2 container) {
        ArrayList widgets = (ArrayList) this.payload;
        widgets.clear();
        int size = container.q0.size();
        for (int index = 0; index < size; index++) {
            A.e_2 widget = (A.e_2) container.q0.get(index);
            int[] behaviours = widget.p0;
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                widgets.add(widget);
            }
        }
        container.s0.b = true;
    }

    @Override
    public void h(String transcript) {
        Context context = (Context) this.payload;
        String query = (String) this.extra;
        // The request sends the stored query from extra. The transcript argument goes only to the
        // response handler.
        String language = ((app.ui.bridge.VoiceInputFragment) this.target).language;
        app.ui.bridge.VoicePantryResponseHandler callback = new app.ui.bridge.VoicePantryResponseHandler(1, this, transcript);
        String trimmedQuery = query.trim();
        // A blank query reports "empty" and a voice path that config/n8n enables but leaves blank
        // reports "no_url"; in both cases no request is made.
        if (TextUtils.isEmpty(trimmedQuery)) {
            callback.o("empty");
        } else {
            // When voicePantryEnabled is set, the stored path is used as is, and null becomes "".
            // Otherwise the voice_assistant_url string resource is trimmed and normalized.
            String baseUrl = (app.config.CoroutineUtils.voicePantryEnabled ? app.config.CoroutineUtils.voicePantryPath != null ? app.config.CoroutineUtils.voicePantryPath : "" : VoiceEndpoints.normalizePath(context.getString(R.string.voice_assistant_url).trim())).trim();
            if (baseUrl.isEmpty()) {
                callback.o("no_url");
            } else {
                String apiBase = VoiceEndpoints.apiBase(context);
                // The endpoint is the API base joined with the normalized path. A new Retrofit
                // instance is built on every call.
                String endpoint = VoiceEndpoints.endpointUrl(VoiceEndpoints.apiBase(context), VoiceEndpoints.normalizePath(baseUrl.trim()));
                VoiceAssistantApi api = new retrofit2.Retrofit.Builder().baseUrl(apiBase)
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(VoiceAssistantApi.class);
                // A blank or null language falls back to "hinglish". Otherwise it is trimmed and
                // lowercased; for example, " EN " becomes "en".
                String lang = language != null && !language.trim().isEmpty() ? language.trim().toLowerCase() : "hinglish";
                api.postAssistantRequest(endpoint, new VoiceAssistantApiRequest(trimmedQuery, lang)).enqueue(new app.ui.bridge.VoicePantryCallback(callback, 3));
            }
        }
    }

    /**
     * Takes an instance from the pool in target, or creates one through the factory in payload
     * when the pool is empty. It clears the flag that releaseObject sets.
     */
    public Object obtain() {
        Object instance = ((androidx.core.util.Pools.Pool) this.target).acquire();
        if (instance == null) {
            instance = ((L1.a_2) this.payload).b();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
            }
        }
        if (instance instanceof L1.b_2) {
            ((L1.b_2) instance).b().a = false;
        }
        return instance;
    }

    /**
     * Each animator gets the same D3.d_2 listener held in target, and tuples are appended in call
     * order. This needs the layout from the default branch of the int constructor.
     */
    public void addState(int[] specs, ValueAnimator animator) {
        O3.e_2 tuple = new O3.e_2(specs, animator);
        animator.addListener((D3.d_2) this.target);
        ((ArrayList) this.payload).add(tuple);
    }

    /**
     * Names every missing property in one message. For example, with both unset it reads "Missing
     * required properties: backendName priority". extra, the byte array, is not checked and may be
     * null.
     */
    public Q1.i_2 build() {
        String missing;
        if ((String) this.payload == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((N1.e_2) this.target == null) {
            missing = missing.concat(" priority");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new Q1.i_2((String) this.payload, (byte[]) this.extra, (N1.e_2) this.target);
    }

    /** Encrypts and/or decrypts text with AES, using the given key and IV copied into fixed-size buffers. */
    public String crypt(int mode, String text, String key, String iv) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // The key is copied into the 32-byte buffer and the IV into the 16-byte buffer, cut to
        // fit. The buffers are shared by every call and zeroed first, so bytes past a shorter
        // input are 0 and never what an earlier call left. Example: a 10-byte key fills bytes 0
        // to 9 and leaves 10 to 31 zero.
        int keyLength = key.getBytes("UTF-8").length;
        // The key and IV are measured and copied in UTF-8 bytes, not characters, so a multi-byte
        // character counts toward the 32-byte and 16-byte limits.
        byte[] keyBytes = (byte[]) this.extra;
        int keyCopyLength = keyLength > keyBytes.length ? keyBytes.length : keyLength;
        int ivLength = iv.getBytes("UTF-8").length;
        byte[] ivBytes = (byte[]) this.target;
        int ivCopyLength = ivLength > ivBytes.length ? ivBytes.length : ivLength;
        Arrays.fill(keyBytes, (byte) 0);
        Arrays.fill(ivBytes, (byte) 0);
        System.arraycopy(key.getBytes("UTF-8"), 0, keyBytes, 0, keyCopyLength);
        System.arraycopy(iv.getBytes("UTF-8"), 0, ivBytes, 0, ivCopyLength);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        // The y.e_2.a checks with 1 and 2 decide which steps run. When both pass, the decrypt step
        // overwrites the encrypted result, and it decrypts the original text argument.
        boolean encrypt = y.e_2.a(mode, 1);
        Cipher cipher = (Cipher) this.payload;
        String result;
        if (encrypt) {
            // Mode 1 is Cipher.ENCRYPT_MODE. Base64 flag 0 is DEFAULT, which inserts line breaks
            // into the output.
            cipher.init(1, keySpec, ivSpec);
            result = Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), 0);
        } else {
            result = "";
        }
        if (y.e_2.a(mode, 2)) {
            try {
                // Mode 2 is Cipher.DECRYPT_MODE. Any decoding or decryption failure is swallowed,
                // and the method returns the earlier result: the encrypted text, or "" if
                // encryption did not run.
                cipher.init(2, keySpec, ivSpec);
                byte[] plain = cipher.doFinal(Base64.decode(text, 0));
                result = new String(plain, StandardCharsets.UTF_8);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
        // cast is erased at run time, so the original exception object is thrown as it is.
        throw (T) thrown;
    }

}
