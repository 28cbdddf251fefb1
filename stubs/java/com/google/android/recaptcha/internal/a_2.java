// Stand-in for R8-outlined helpers filed under com.google.android.recaptcha.internal.a_2: plain forms.
package com.google.android.recaptcha.internal;

public final class a_2 {
    /** Appends a, b, c. */
    public static void v(StringBuilder sb, String a, String b, String c) {
        sb.append(a).append(b).append(c);
    }

    /** Joins a base URL and a path with one slash. */
    public static String m(String base, String path) {
        String b = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? b : b + "/" + p;
    }

    /** hashMapOf(key to value). */
    public static java.util.HashMap s(String key, Object value) {
        java.util.HashMap map = new java.util.HashMap();
        map.put(key, value);
        return map;
    }

    /** Null check of an R8 enum int (0 = null). */
    public static void t(int value, String name) {
        if (value == 0) throw new NullPointerException(name);
    }
}
