// Name used by app.callback.TaskRunnable for helpers.ViewUtils.showRecipe.
package recipe;

import android.app.Activity;

public final class ViewFinder {
    public static void showRecipe(Activity host, com.calratix.data.model.Recipe recipe, String source) {
        // host must be an AppCompatActivity; a plain Activity makes this cast throw
        // ClassCastException.
        helpers.ViewUtils.showRecipe((androidx.appcompat.app.AppCompatActivity) host, recipe, source);
    }
}
