// Stand-in for a library lenient "%s" formatter (Guava-style lenientFormat): thin.
package formatting;

public final class ButtonHelper {
    public static String format(String template, Object arg) {
        String t = String.valueOf(template);
        int i = t.indexOf("%s");
        return i < 0 ? t + " [" + arg + "]" : t.substring(0, i) + arg + t.substring(i + 2);
    }
}
