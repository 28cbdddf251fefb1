// Stand-in for androidx.appcompat.widget.ActionMenuPresenter under its obfuscated name (library-internal): f = hideOverflowMenu.
package p;

public class k_2 {
    public boolean f() {
        return false;
    }
}
