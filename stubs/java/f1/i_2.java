// Stand-in for androidx.fragment.app.FragmentStore under its obfuscated name (library-internal): f = find by who.
package f1;

public class i_2 {
    public o0.s_2 f(String who) {
        return null;
    }
}
