// Stand-in for androidx.fragment.app.FragmentManager under its obfuscated name (library-internal, the menu-provider branch): o/s = options-menu dispatch.
package o0;

public class H_2 extends androidx.fragment.app.FragmentManager {
    public H_2(androidx.appcompat.app.AppCompatActivity activity) {
        super(activity);
    }

    public boolean o() {
        return false;
    }

    public void s() {
    }
}
