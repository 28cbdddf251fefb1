// Receives the update config when the remote fetch times out (app.ui.bridge.TaskRunnable kind 8).
package callbacks;

/**
 * Declares the one method that receives an update config.
 */
public interface UpdateConfigCallback {
    void onResult(update.UpdateConfig config);
}
