// Stand-in for a host that rebuilds its options menu (library internal, ActionRunnable kind 28): thinnest form.
package menu;

public class OptionsMenuHost {
    public void invalidateOptionsMenu() {
    }
}
