// Stand-in for datatransport JobInfoScheduler (library internal, only MultiTaskHandler uses it): thinnest form.
package W1;

public class d_2 {
    public final android.content.Context a;
    public final Object b;
    public final Object c;

    public d_2(android.content.Context context, X1.d_2 store, b_2 config) {
        this.a = context;
        this.b = store;
        this.c = config;
    }
}
