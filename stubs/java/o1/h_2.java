// Stand-in for Glide Options (library internal, only MultiTaskHandler uses it): thinnest form.
package o1;

public class h_2 {
}
