// Stand-in for Firestore enum-ordinal compare helper (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.enums;

public final class EnumCompat {
    public static boolean equal(int a, int b) {
        return a == b;
    }
}
