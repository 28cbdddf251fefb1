// The app's startup helpers: cached update config and wallet credit tasks.
package core;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import update.UpdateConfig;

/**
 * Holds only static pass-through methods and no state of its own.
 */
public final class StartupHelper {
    public static UpdateConfig readCachedUpdateConfig(Context context) {
        // Reads a private prefs file. A config that was never written reads as disabled: enabled
        // false, both version codes 0, force false, and message and storeUrl null.
        SharedPreferences p = context.getSharedPreferences("app_update_config", Context.MODE_PRIVATE);
        return new updates.UpdateConfig(p.getBoolean("enabled", false), p.getInt("minVersionCode", 0),
                p.getInt("latestVersionCode", 0), p.getBoolean("force", false),
                p.getString("message", null), p.getString("storeUrl", null));
    }

    /**
     * Returns the shared client from rewards.StartupHelper.instance(), which createTask then takes
     * as its first argument.
     */
    public static rewards.StartupHelper getTaskClient() {
        return rewards.StartupHelper.instance();
    }

    /**
     * Forwards every argument unchanged to client.credit and returns nothing, so any outcome has
     * to come through listener or the client.
     */
    public static void createTask(rewards.StartupHelper client, String type, String entryId, int amount, HashMap meta, recipe.IngredientHolder listener) {
        client.credit(type, entryId, amount, meta, listener);
    }
}
