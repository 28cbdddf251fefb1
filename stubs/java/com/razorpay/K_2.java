// Stand-in for Razorpay internal config holder: plain fields.
package com.razorpay;

import android.content.Context;

public class K_2 {
    private static final K_2 INSTANCE = new K_2();
    public String H = "";
    public boolean d;

    public static K_2 i() {
        return INSTANCE;
    }

    public static void g(Context context) {
    }
}
