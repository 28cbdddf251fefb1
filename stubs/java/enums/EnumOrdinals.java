// Stand-in for an R8 enum-ordinal helper (library): thin.
package enums;

public final class EnumOrdinals {
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
