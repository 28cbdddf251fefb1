// Stand-in for datatransport EventStore (library internal, only MultiTaskHandler uses it): thinnest form.
package V1;

public class b_2 {
}
