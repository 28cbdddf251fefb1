// Stand-in for Glide FactoryPools.Resetter (library internal, only MultiTaskHandler uses it): thinnest form.
package L1;

public interface c_2 {
    void g(Object object);
}
