// Stand-in for gRPC Status (library internal, only MultiTaskHandler uses it): thinnest form.
package S5;

public class n0_2 {
    public static final n0_2 h = new n0_2(m0_2.CANCELLED, null);
    public final m0_2 a;
    public final String b;

    public n0_2(m0_2 code, String description) {
        this.a = code;
        this.b = description;
    }

    public n0_2 a(String description) {
        return new n0_2(a, description);
    }
}
