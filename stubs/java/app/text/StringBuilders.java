// Stand-in for R8-outlined string helpers: appendToString appends both parts and returns the text;
// appendAll appends three parts.
package app.text;

public final class StringBuilders {
    public static String appendToString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c) {
        sb.append(a).append(b).append(c);
    }
}
