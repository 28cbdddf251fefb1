// The app's KyaBottomNavBar item listener; the other written listener names extend it and map their method onto onItemSelected.
package navigation;

import android.view.MenuItem;

public interface OnItemSelectedListener {
    /**
     * Called with the chosen MenuItem; FirestoreCallback, for example, branches on its item id.
     */
    void onItemSelected(MenuItem item);
}
