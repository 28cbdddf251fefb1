// Name used by app.ui.bridge.TaskRunnable for update.UpdateConfig.
package updates;

/**
 * Adds nothing of its own. Its instances are update.UpdateConfig, so they can be passed wherever
 * one is expected.
 */
public class UpdateConfig extends update.UpdateConfig {
    public UpdateConfig(boolean enabled, int minVersionCode, int latestVersionCode, boolean force, String message, String storeUrl) {
        super(enabled, minVersionCode, latestVersionCode, force, message, storeUrl);
    }
}
