// The Detail listener under the name RecipeDetailActivity writes; same as app.navigation.NavigationListener.
package listeners;

/**
 * Adds nothing of its own: it passes the activity unchanged to video.NavigationListener's
 * constructor.
 */
public class NavigationListener extends video.NavigationListener {
    public NavigationListener(android.app.Activity context) {
        super(context);
    }
}
