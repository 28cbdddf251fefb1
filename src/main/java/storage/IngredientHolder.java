// Holder of the presenter's SharedPreferences (file kya_banau_cache).
package storage;

import android.content.SharedPreferences;

/**
 * Wraps the private preferences that RecipeDetailPresenter opens, in which it stores the last
 * results under last_json.
 */
public final class IngredientHolder {
    public final SharedPreferences prefs;

    public IngredientHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
