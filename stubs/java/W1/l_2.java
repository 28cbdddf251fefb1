// Stand-in for datatransport WorkInitializer (library internal, only MultiTaskHandler uses it): thinnest form.
package W1;

public class l_2 {
}
