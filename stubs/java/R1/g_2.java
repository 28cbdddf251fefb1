// Stand-in for datatransport's TransportBackend (R8-renamed, not served): thinnest form.
package R1;

public class g_2 {
    public final b_2 creationContext;

    public g_2(b_2 creationContext) {
        this.creationContext = creationContext;
    }
}
