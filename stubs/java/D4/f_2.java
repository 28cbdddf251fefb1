// Stand-in for Firestore AsyncQueue (library internal, only MultiTaskHandler uses it): thinnest form.
package D4;

public class f_2 {
    public final java.util.ArrayList b = new java.util.ArrayList();

    public void d() {
    }
}
