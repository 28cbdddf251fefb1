// Stand-in for androidx.core.view.WindowInsetsCompat under its obfuscated name (library-internal): d = top inset, a = impl.
package S;

public class y0_2 {
    public final w0_2 a = new w0_2();

    public int d() {
        return 0;
    }
}
