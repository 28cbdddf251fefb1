// Stand-in for androidx.fragment.app.FragmentManager under its obfuscated name (library-internal): C = launched-fragment queue, c = fragment store; o/s = options-menu dispatch.
package o0;

import java.util.ArrayDeque;

public class H_2 extends androidx.fragment.app.FragmentManager {
    public final ArrayDeque<E_2> C = new ArrayDeque<>();
    public f1.i_2 c;

    public H_2(androidx.appcompat.app.AppCompatActivity activity) {
        super(activity);
    }

    public boolean o() {
        return false;
    }

    public void s() {
    }
}
