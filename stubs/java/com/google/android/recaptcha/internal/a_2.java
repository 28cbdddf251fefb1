// Stand-in for R8-outlined helpers filed under com.google.android.recaptcha.internal.a_2: plain forms.
package com.google.android.recaptcha.internal;

public final class a_2 {
    /** Appends a, b, c. */
    public static void v(StringBuilder sb, String a, String b, String c) {
        sb.append(a).append(b).append(c);
    }

    /** Null check of an R8 enum int (0 = null). */
    public static void t(int value, String name) {
        if (value == 0) throw new NullPointerException(name);
    }
}
