// Stand-in for an R8-misplaced Play services helper (obfuscated): s() is a no-op whose result is discarded.
package com.google.android.gms.internal.mlkit_translate;

public final class a_2 {
    private a_2() {
    }

    public static Object s() {
        return null;
    }
}
