// Stand-in for protobuf ByteString (e = byteAt; not served): thinnest form.
package com.google.protobuf;

public final class ByteString {
    public final byte[] bytes;

    /**
     * Keeps the caller's array itself, so later changes to it show through, unlike protobuf's
     * immutable ByteString.
     */
    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte e(int index) {
        return bytes[index];
    }
}
