// Stand-in for Glide's Transition (R8-renamed, not served): thinnest form.
package I1;

public interface c_2 {
}
