// Stand-in for a dagger Provider (library internal, only MultiTaskHandler uses it): thinnest form.
package p;

public interface i1_2 {
    Object get();
}
