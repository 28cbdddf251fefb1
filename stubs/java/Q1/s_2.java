// Stand-in for datatransport Uploader (library internal, only MultiTaskHandler uses it): thinnest form.
package Q1;

public class s_2 {
    public final Object[] parts;

    public s_2(Object a, Object b, Object c, Object d, Object e) {
        this.parts = new Object[] {a, b, c, d, e};
    }
}
