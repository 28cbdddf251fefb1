// Stand-in for datatransport SchedulerConfig (library internal, only MultiTaskHandler uses it): thinnest form.
package W1;

public class b_2 {
}
