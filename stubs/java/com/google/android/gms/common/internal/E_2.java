// Stand-in for Play services Preconditions/ApiExceptionUtil/Objects helpers merged by R8 under common.internal.E_2.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class E_2 {
    private E_2() {
    }

    public static ApiException m(Status status) {
        return new ApiException(status);
    }

    public static <T> T h(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String e(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static void a(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean l(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
