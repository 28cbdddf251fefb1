// The app's view helpers: child lookup (= ViewBindings.findChildViewById) and opening a recipe's detail screen.
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calratix.data.model.Recipe;
import com.calratix.ui.detail.RecipeDetailActivity;

/**
 * findChild delegates to ViewBindings.findChildViewById to look up id among root's children.
 * showRecipe opens the recipe detail screen with the recipe under the "recipe" extra and, when one
 * is given, the source under "source".
 */
public final class ViewUtils {
    public static <T extends View> T findChild(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }

    public static void showRecipe(Activity host, Recipe recipe, String source) {
        // Returns quietly when host or recipe is null or the host is closing, so callers need not
        // check first; a null source only leaves out that extra.
        if (host == null || recipe == null || host.isFinishing() || host.isDestroyed()) return;
        Intent intent = new Intent(host, RecipeDetailActivity.class);
        intent.putExtra("recipe", recipe);
        if (source != null) intent.putExtra("source", source);
        host.startActivity(intent);
    }
}
