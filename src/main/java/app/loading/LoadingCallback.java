// The app's loading-screen callback holder read by HomeDialogClickListener (activity).
package app.loading;

/**
 * Holds one mutable activity reference, typed Object, for callers to cast; it is null until
 * something sets it.
 */
public class LoadingCallback {
    public Object activity;
}
