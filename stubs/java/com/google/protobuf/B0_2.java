// Stand-in for protobuf Timestamp message (R8-renamed, not served): thinnest form.
package com.google.protobuf;

public final class B0_2 extends a_2 {
    public long seconds;
    public int nanos;

    public static B_2 A() {
        return new B_2(new B0_2());
    }

    public static void v(B0_2 message, long seconds) {
        message.seconds = seconds;
    }

    public static void w(B0_2 message, int nanos) {
        message.nanos = nanos;
    }
}
