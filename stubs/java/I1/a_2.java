// Stand-in for Glide's DrawableCrossFadeTransition (R8-renamed, not served): thinnest form.
package I1;

public class a_2 implements c_2 {
}
