// Stand-in for a Razorpay warm-up Runnable: plain body.
package com.razorpay;

import android.content.Context;

public class N implements Runnable {
    public final Context a;
    public final int b;

    public N(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
