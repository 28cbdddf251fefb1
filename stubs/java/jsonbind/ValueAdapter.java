// Stand-in for Gson's TypeAdapter (renamed): thin.
package jsonbind;

public class ValueAdapter {
    public static final Object NUMBER_FACTORY = new Object();
}
