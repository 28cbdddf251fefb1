// Stand-in for Razorpay Checkout (billing, not served): takes no payment and answers unpaid (the listener's error
// callback); only a test's own call reports a payment.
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
        if (activity instanceof h0_2) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(
                    () -> ((h0_2) activity).onPaymentError(0, "Payment not completed", new g0_2()));
        }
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
