// Stand-in for androidx.viewbinding.ViewBindings under the name the code writes.
package viewlookup;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
