// Stand-in for a Gson type adapter (renamed): thin.
package jsonbind;

public class DateAdapter {
    public static final Object FACTORY = new Object();
}
