// Stand-in for Razorpay Checkout (billing, not served): opens nothing and never reports a payment; a test may call the listener itself.
package com.razorpay;

import android.app.Activity;
import android.webkit.WebView;
import org.json.JSONObject;

public class m_2 {
    public static boolean x;
    public static boolean v;
    public static long f;
    public static long u;
    public static WebView e;
    public static JSONObject lastOptions;
    public static Activity lastActivity;
    public String a;

    public static void e(c_2 event, String key, long value) {
    }

    public void c(Activity activity, JSONObject options) {
        lastActivity = activity;
        lastOptions = options;
    }

    /** Test-only: reports the last opened checkout as paid to its activity (never called by the app). */
    public static void reportSuccessForTest(String paymentId, String signature) {
        g0_2 data = new g0_2();
        data.a = paymentId;
        data.b = lastOptions == null ? null : lastOptions.optString("order_id", null);
        data.c = signature;
        ((h0_2) lastActivity).B(paymentId, data);
    }
}
