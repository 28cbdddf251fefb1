// Stand-in for a Razorpay GPay-in-a-box callback interface.
package com.razorpay;

public interface u_2 {
    void c();
}
