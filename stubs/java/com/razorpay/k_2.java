// Stand-in for Razorpay's preload WebViewClient: plain subclass.
package com.razorpay;

public class k_2 extends android.webkit.WebViewClient {
}
