// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo under its obfuscated name (library-internal): a = who, b = request code.
package o0;

public class E_2 {
    public final String a;
    public final int b;

    public E_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
