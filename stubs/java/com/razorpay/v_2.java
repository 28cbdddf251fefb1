// Stand-in for a Razorpay GPay-in-a-box holder: the request in field a.
package com.razorpay;

public class v_2 {
    public Object a;
}
