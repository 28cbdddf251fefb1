// Stand-in for androidx.core.view.WindowInsetsCompat.Impl under its obfuscated name (library-internal): m = isConsumed.
package S;

public class w0_2 {
    public boolean m() {
        return false;
    }
}
