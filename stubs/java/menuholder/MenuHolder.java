// Stand-in for androidx.appcompat.widget.PopupMenu under the name the code writes: field menu = its MenuBuilder.
package menuholder;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public class MenuHolder {
    public final menu.MutationResult menu;

    public MenuHolder(Context context, View anchor) {
        // Built on the framework PopupMenu, not appcompat's.
        menu = new menu.MutationResult(new PopupMenu(context, anchor).getMenu());
    }
}
