// View binding of activity_loading.
package app.layout;

import android.view.View;

/**
 * Holds the views of the loading screen so callers reach them by field instead of looking each one
 * up. Every view is typed as plain View, so callers cast before using widget methods.
 */
public final class LoadingBinding {
    public final View root;
    public final View bottomNavigationBar;
    public final View navSpicePoints;
    public final View progressBar;
    public final View frame;
    public final View tvLoadingTitle;
    public final View tvLoadingSubtitle;
    public final View statusText;

    /**
     * All parameters are of type View, so passing two of them in swapped order still compiles but
     * binds the wrong views; keep callers in this exact order.
     */
    public LoadingBinding(View root, View bottomNavigationBar, View navSpicePoints, View progressBar, View frame,
                          View tvLoadingTitle, View tvLoadingSubtitle, View statusText) {
        this.root = root;
        this.bottomNavigationBar = bottomNavigationBar;
        this.navSpicePoints = navSpicePoints;
        this.progressBar = progressBar;
        this.frame = frame;
        this.tvLoadingTitle = tvLoadingTitle;
        this.tvLoadingSubtitle = tvLoadingSubtitle;
        this.statusText = statusText;
    }
}
