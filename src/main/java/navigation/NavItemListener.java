// The app's bottom-nav listener under the name ResultsStateListener implements; maps onto navigation.OnItemSelectedListener.
package navigation;

import android.view.MenuItem;

public interface NavItemListener extends navigation.OnItemSelectedListener {
    void onNavigationItemSelected(MenuItem item);

    /**
     * Implementers write only onNavigationItemSelected; this default forwards every onItemSelected
     * call to it unchanged.
     */
    @Override
    default void onItemSelected(MenuItem item) {
        onNavigationItemSelected(item);
    }
}
