// Stand-in for androidx.core.util.Pools (AndroidX, not served): the Pool interface, which only MultiTaskHandler uses; thinnest form.
package androidx.core.util;

public final class Pools {
    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }
}
