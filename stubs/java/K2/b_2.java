// Stand-in for a pending-request map holder (library internal, only MultiTaskHandler uses it): thinnest form.
package K2;

public class b_2 {
    public final java.util.Map a = new java.util.HashMap();
}
