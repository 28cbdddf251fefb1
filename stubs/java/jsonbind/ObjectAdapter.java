// Stand-in for a Gson type adapter (renamed): thin.
package jsonbind;

public class ObjectAdapter {
    public static final Object FACTORY = new Object();
}
