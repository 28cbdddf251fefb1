// Stand-in for Razorpay PaymentData (not served by Maven Central): order id and signature.
package com.razorpay;

public class g0_2 {
    public String a;
    public String b;
    public String c;
}
