// The app's tab click listener for KyaBottomNavBar: selects the menu item at the tab's position.
package tabs;

import android.view.View;

import com.calratix.ui.widget.KyaBottomNavBar;

public final class TabClickListener implements View.OnClickListener {
    public final KyaBottomNavBar bar;
    public final int position;

    public TabClickListener(KyaBottomNavBar bar, int position) {
        this.bar = bar;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A position at or past the menu size is ignored rather than throwing. For example,
        // position 2 on a three-item menu selects the id of the third item.
        if (position < bar.menu.size()) bar.selectMenuItem(bar.menu.getItem(position).getItemId());
    }
}
