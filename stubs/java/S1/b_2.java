// Stand-in for a dagger/javax Provider (R8-renamed, not served): thinnest form.
package S1;

public interface b_2 {
    Object get();
}
