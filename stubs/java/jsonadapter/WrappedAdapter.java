// Stand-in for Gson's nullSafe/atomic wrapper adapters (renamed): thin.
package jsonadapter;

public class WrappedAdapter {
    public WrappedAdapter(Object adapter, int kind) {
    }
}
