// The app's string-concat helper (Kotlin's String.plus outlined): a + b.
package app.textutil;

/**
 * Joins two strings, writing either null as the text "null": concat(null, "x") gives "nullx".
 */
public final class StringConcat {
    public static String concat(String a, String b) {
        return String.valueOf(a) + b;
    }
}
