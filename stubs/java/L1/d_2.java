// Stand-in for Glide StateVerifier (library internal, only MultiTaskHandler uses it): thinnest form.
package L1;

public class d_2 {
    public boolean a;
}
