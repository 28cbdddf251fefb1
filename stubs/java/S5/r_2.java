// Stand-in for gRPC Deadline (library internal, only MultiTaskHandler uses it): thinnest form.
package S5;

public class r_2 {
    public boolean b() {
        return false;
    }
}
