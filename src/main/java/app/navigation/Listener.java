// The app's bottom-nav listener under the name transport.MultiTaskHandler implements; maps onto navigation.OnItemSelectedListener.
package app.navigation;

import android.view.MenuItem;

/**
 * Lets an implementer handle bottom-nav selection through onNavigationMenuItem; the default
 * onItemSelected only forwards to it.
 */
public interface Listener extends navigation.OnItemSelectedListener {
    void onNavigationMenuItem(MenuItem item);

    @Override
    default void onItemSelected(MenuItem item) {
        // Forwards the item unchanged, so implementers override onNavigationMenuItem and leave
        // this default alone.
        onNavigationMenuItem(item);
    }
}
