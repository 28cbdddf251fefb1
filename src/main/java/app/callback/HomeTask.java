// The app's Home points refresh: loads the wallet balance into Home's count (ActivityHolder kind 0).
package app.callback;

/**
 * An ActivityHolder with the same constructor and behaviour that adds nothing of its own.
 */
public final class HomeTask extends ActivityHolder {
    public HomeTask(Object activity, int kind) {
        super(activity, kind);
    }
}
