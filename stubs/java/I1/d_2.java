// Stand-in for Glide's TransitionFactory (R8-renamed, not served): i = build(dataSource).
package I1;

public interface d_2 {
    c_2 i(int dataSource);
}
