// Stand-in for Glide's NoTransition (R8-renamed, not served): a = the shared instance.
package I1;

public class b_2 implements c_2 {
    public static final b_2 a = new b_2();
}
