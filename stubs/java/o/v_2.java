// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback under its obfuscated name (library-internal).
package o;

public interface v_2 {
    void a(k_2 menu, boolean allMenusAreClosing);

    boolean l(k_2 subMenu);
}
