// Stand-in for Razorpay internal analytics/log utilities: plain bodies.
package com.razorpay;

import android.content.Context;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class G_2 {
    public static void z(String a, String b, String c) {
    }

    public static void A(String a, String b, String c) {
    }

    public static void D(Throwable t) {
        Log.w("Razorpay", "stand-in", t);
    }

    public static void P(c_2 event) {
    }

    public static void e(String message, Throwable t) {
        Log.w("Razorpay", message, t);
    }

    public static Map l(String key, String value) {
        HashMap<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    public static String G(String trace) {
        return trace;
    }

    public static JSONObject o(Map map) {
        return new JSONObject(map);
    }

    public static void I(Context context, String key, String value, String prefs) {
    }
}
