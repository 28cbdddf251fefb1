// Stand-in for an R8-outlined helper filed under com.google.android.recaptcha.internal.a_2: plain form.
package com.google.android.recaptcha.internal;

public final class a_2 {
    /** Null check of an R8 enum int (0 = null). */
    public static void t(int value, String name) {
        if (value == 0) throw new NullPointerException(name);
    }
}
