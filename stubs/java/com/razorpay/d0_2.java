// Stand-in for a Razorpay GPay-in-a-box payment request: its options map.
package com.razorpay;

import java.util.HashMap;
import java.util.Map;

public class d0_2 {
    public Map c = new HashMap();
}
