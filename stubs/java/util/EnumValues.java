// Stand-in for an R8 enum-int comparison helper: thin.
package util;

public final class EnumValues {
    public static boolean same(Object a, int b) {
        return a instanceof Integer && (Integer) a == b;
    }
}
