// Stand-in for a Razorpay internal helper (key holder, WebView setup): plain form.
package com.razorpay;

import android.content.Context;
import android.webkit.WebView;

public class h_2 {
    public static String d;

    public static void s(Context context, WebView webView) {
    }
}
