// Runs an action for the signed-in user (same as widget.ButtonHelper.runWhenReady).
package ui;

public final class ButtonHelper {
    /**
     * Only delegates; this method does not switch threads itself.
     */
    public static void runOnUiThread(com.google.firebase.auth.FirebaseUser user, Runnable action) {
        widget.ButtonHelper.runWhenReady(user, action);
    }
}
