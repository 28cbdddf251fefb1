// Stand-in for a Material popup owner (library internal, ActionRunnable kind 18): thinnest form.
package popup;

public class PopupHost {
    public void setActive(boolean active) {
    }
}
