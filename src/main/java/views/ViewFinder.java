// The app's view helpers under the name Detail, Home and auth write: child lookup (ViewBindings) and the diet tag.
package views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }

    /**
     * This is the same lookup as findChildViewById under a second name. Both return null when no
     * descendant of root has the id, and the cast to T is unchecked.
     */
    public static <T extends View> T findChild(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }

    /**
     * All arguments go unchanged to util.ViewFinder.setupDietChips, which decides what the tag
     * shows.
     */
    public static void bindDietTag(String diet, LinearLayout layout, ImageView icon, TextView text, Context context) {
        util.ViewFinder.setupDietChips(diet, layout, icon, text, context);
    }
}
