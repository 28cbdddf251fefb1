// Stand-in for a dagger Provider (library internal, only MultiTaskHandler uses it): thinnest form.
package d6;

public interface a_2 {
    Object get();
}
