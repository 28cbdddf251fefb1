// Stand-in for Razorpay PaymentResultWithDataListener (not served by Maven Central): success callback only.
package com.razorpay;

public interface h0_2 {
    void B(String paymentId, g0_2 data);
}
