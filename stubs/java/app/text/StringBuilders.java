// Stand-in for an R8-outlined string helper: appends both parts and returns the text.
package app.text;

public final class StringBuilders {
    public static String appendToString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
