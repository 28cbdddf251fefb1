// Stand-in for Razorpay PaymentResultWithDataListener (not served by Maven Central): success and error callbacks.
package com.razorpay;

public interface h0_2 {
    void B(String paymentId, g0_2 data);

    default void onPaymentError(int code, String description, g0_2 data) {
    }
}
