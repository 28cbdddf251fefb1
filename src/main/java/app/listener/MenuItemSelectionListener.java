// The app's bottom-nav listener under the name HomeCallbacks implements; maps onto navigation.OnItemSelectedListener.
package app.listener;

import android.view.MenuItem;

/**
 * Lets an implementer handle bottom-nav selection through onMenuItemSelected; the default
 * onItemSelected only forwards to it.
 */
public interface MenuItemSelectionListener extends navigation.OnItemSelectedListener {
    void onMenuItemSelected(MenuItem item);

    @Override
    default void onItemSelected(MenuItem item) {
        // Forwards the same item unchanged, so implementers override onMenuItemSelected and leave
        // this default alone.
        onMenuItemSelected(item);
    }
}
