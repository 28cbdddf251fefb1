// Stand-in for Razorpay AnalyticsEvent enum: the constants the code names, with the event name in a.
package com.razorpay;

public enum c_2 {
    CHECKOUT_PRELOAD_STARTED("checkout_preload_started"),
    CHECKOUT_PRELOAD_FAILED("checkout_preload_failed"),
    GPAY_IN_A_BOX_GET_PAYMENT_FOPS_COMPLETED("gpay_in_a_box_get_payment_fops_completed"),
    EXCEPTION_LOGGED("exception_logged");

    public final String a;

    c_2(String name) {
        this.a = name;
    }
}
