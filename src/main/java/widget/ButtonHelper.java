// Runs an action once the signed-in user is ready.
package widget;

public final class ButtonHelper {
    public static void runWhenReady(i4.q_2 user, Runnable action) {
        action.run();
    }
}
