// String concatenation helper (R8-outlined).
package text;

public final class DurationFormatter {
    /**
     * Plain concatenation; a null argument appears as the text null.
     */
    public static String concat(String a, String b) {
        return a + b;
    }
}
