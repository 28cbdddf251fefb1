// Stand-in for a tracing helper (PerfMark) (library internal, only MultiTaskHandler uses it): thinnest form.
package c6;

public final class b_2 {
    public static final Object a = new Object();

    public static void a() {
    }

    public static void b() {
    }

    public static void c() {
    }
}
