// The app's bottom-nav listener under the name bridge NavigationListener and LoadingEventHandler implements; maps onto navigation.OnItemSelectedListener.
package navigation;

import android.view.MenuItem;

public interface NavigationItemListener extends navigation.OnItemSelectedListener {
    void onNavigationItemSelected(MenuItem item);

    /**
     * This default passes the same MenuItem straight to onNavigationItemSelected, so implementers
     * only write that method.
     */
    @Override
    default void onItemSelected(MenuItem item) {
        onNavigationItemSelected(item);
    }
}
