// Stand-in for Gson's TypeAdapters factories / ReflectiveTypeAdapterFactory (renamed): thin.
package jsonbind;

import java.util.List;

public class TypedAdapterFactory {
    public TypedAdapterFactory(Class unboxed, Class boxed, Object adapter) {
    }

    public TypedAdapterFactory(util.SubscriptionHandle handle, jsoninternal.FieldExcluder excluder, ConstructorAdapterFactory delegate, List filters) {
    }
}
