// Stand-in for an R8 grab-bag class; z(String) = com.google.gson.JsonParser.parseString into the U4 tree.
package M6;

public final class b_2 {
    public static U4.f_2 z(String json) {
        return U4.f_2.of(com.google.gson.JsonParser.parseString(json));
    }

    // androidx.webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass (library-internal).
    public static Object g(Class<?> type, java.lang.reflect.InvocationHandler handler) {
        return handler == null ? null : java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
