// Stand-in for Gson's double/float adapters (renamed): thin.
package jsonadapter;

public class FloatingAdapter {
    public FloatingAdapter(int kind) {
    }
}
