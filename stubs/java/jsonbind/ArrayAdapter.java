// Stand-in for a Gson type adapter (renamed): thin.
package jsonbind;

public class ArrayAdapter {
    public static final Object FACTORY = new Object();
}
