// Stand-in for protobuf-lite GeneratedMessageLite.Builder (R8-renamed, not served): thinnest form.
package com.google.protobuf;

public class B_2 {
    public a_2 b;

    public B_2(a_2 instance) {
        this.b = instance;
    }

    public final void h() {
    }

    public final a_2 c() {
        return b;
    }
}
