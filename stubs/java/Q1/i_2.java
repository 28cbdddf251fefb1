// Stand-in for datatransport TransportContext (library internal, only MultiTaskHandler uses it): thinnest form.
package Q1;

public class i_2 {
    public final String a;
    public final byte[] b;
    public final N1.e_2 c;

    public i_2(String backendName, byte[] extras, N1.e_2 priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
