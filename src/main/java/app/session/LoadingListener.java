// The app's loading-screen listener holder read by HomeDialogClickListener (activity).
package app.session;

/**
 * Holds one mutable activity reference, typed Object, for callers to cast; it is null until
 * something sets it.
 */
public class LoadingListener {
    public Object activity;
}
