// Stand-in for Firestore OnlineStateTracker (library internal): thinnest form.
package transport;

public class RetryTimer {
    public Object timeoutTask;
    public int state;

    public void logMessage(String message) {
    }

    public void transitionTo(int newState) {
        state = newState;
    }
}
