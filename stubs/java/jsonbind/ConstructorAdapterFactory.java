// Stand-in for Gson's collection/map/annotation adapter factories (renamed): thin.
package jsonbind;

public class ConstructorAdapterFactory {
    public ConstructorAdapterFactory(util.SubscriptionHandle handle, int kind) {
    }
}
