// Stand-in for androidx.core.util.Pools.Pool (library internal, only MultiTaskHandler uses it): thinnest form.
package R;

public interface c_2 {
    Object a();

    boolean c(Object instance);
}
