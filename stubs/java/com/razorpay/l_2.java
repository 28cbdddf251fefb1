// Stand-in for Razorpay's preload WebChromeClient: plain subclass.
package com.razorpay;

public class l_2 extends android.webkit.WebChromeClient {
}
