// Formats a duration: 25 + " min" → "25 min".
package strings;

public final class DurationFormatter {
    /**
     * Appends to the builder it is given, so any earlier content stays in front and the builder is
     * left changed after the call.
     */
    public static String format(int value, String suffix, StringBuilder sb) {
        sb.append(value).append(suffix);
        return sb.toString();
    }
}
