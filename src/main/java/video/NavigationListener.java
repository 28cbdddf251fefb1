// The Detail listener under the name ContentAdapter writes; same as app.navigation.NavigationListener.
package video;

/**
 * The class adds nothing of its own; the constructor passes the activity to
 * app.navigation.NavigationListener unchanged.
 */
public class NavigationListener extends app.navigation.NavigationListener {
    public NavigationListener(android.app.Activity context) {
        super(context);
    }
}
