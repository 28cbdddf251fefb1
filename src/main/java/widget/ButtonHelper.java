// Runs an action once the signed-in user is ready.
package widget;

public final class ButtonHelper {
    public static void runWhenReady(com.google.firebase.auth.FirebaseUser user, Runnable action) {
        // The action runs at once on the calling thread; user is not read.
        action.run();
    }
}
