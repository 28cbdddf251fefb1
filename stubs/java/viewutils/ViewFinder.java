// Stand-in for androidx.viewbinding.ViewBindings under the name the code writes.
package viewutils;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * ViewBindings has no such method; this only forwards to util.ViewFinder.
     */
    public static void shareRecipe(android.app.Activity activity, com.calratix.data.model.Recipe recipe) {
        util.ViewFinder.shareRecipe(activity, recipe);
    }
}
