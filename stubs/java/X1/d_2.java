// Stand-in for datatransport SQLiteEventStore (library internal, only MultiTaskHandler uses it): thinnest form.
package X1;

public class d_2 {
}
