// Stand-in for Razorpay internal event store: plain fields and bodies.
package com.razorpay;

import org.json.JSONObject;

public class T_2 {
    public static final JSONObject o = new JSONObject();
    public static String s = "rzp_prefs";

    public static void r(JSONObject props, String event, String extra) {
    }

    public static void h(JSONObject events) {
    }
}
