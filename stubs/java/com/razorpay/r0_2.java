// Stand-in for Razorpay's uncaught-exception handler holder: fields read by the code.
package com.razorpay;

import android.content.Context;

public class r0_2 {
    public Thread.UncaughtExceptionHandler a;
    public Context b;
}
