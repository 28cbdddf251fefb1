// Stand-in for Glide FactoryPools.Poolable (library internal, only MultiTaskHandler uses it): thinnest form.
package L1;

public interface b_2 {
    d_2 b();
}
