// Stand-in for a Razorpay GPay-in-a-box class (only its class loader is used).
package com.razorpay;

public class y0_2 {
}
