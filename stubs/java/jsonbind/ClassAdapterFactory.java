// Stand-in for Gson's TypeAdapters.newFactory (renamed): thin.
package jsonbind;

public class ClassAdapterFactory {
    public ClassAdapterFactory(Class type, Object adapter, int kind) {
    }
}
