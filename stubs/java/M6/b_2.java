// Stand-in for an R8 grab-bag class (library-internal).
package M6;

public final class b_2 {
    // androidx.webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass (library-internal).
    public static Object g(Class<?> type, java.lang.reflect.InvocationHandler handler) {
        return handler == null ? null : java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
