// The app's update-gate config (Firestore update doc or its prefs cache "app_update_config").
package update;

/**
 * Every field is final and set once in the constructor, so a config never changes after it is
 * built.
 */
public class UpdateConfig {
    public final boolean enabled;
    /**
     * Two separate version thresholds are kept, and force is a separate flag. How they are
     * compared with the running version is decided where the config is read.
     */
    public final int minVersionCode;
    public final int latestVersionCode;
    public final boolean force;
    public final String message;
    public final String storeUrl;

    public UpdateConfig(boolean enabled, int minVersionCode, int latestVersionCode, boolean force, String message, String storeUrl) {
        this.enabled = enabled;
        this.minVersionCode = minVersionCode;
        this.latestVersionCode = latestVersionCode;
        this.force = force;
        this.message = message;
        this.storeUrl = storeUrl;
    }
}
