// Stand-in for protobuf-lite AbstractMessageLite (R8-renamed, not served): thinnest form.
package com.google.protobuf;

public abstract class a_2 {
    public byte[] d() {
        return new byte[0];
    }
}
