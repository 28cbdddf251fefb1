// Stand-in for Glide FactoryPools.Factory (library internal, only MultiTaskHandler uses it): thinnest form.
package L1;

public interface a_2 {
    Object b();
}
