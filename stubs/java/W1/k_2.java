// Stand-in for datatransport WorkScheduler (library internal, only MultiTaskHandler uses it): thinnest form.
package W1;

public class k_2 {
}
