// Stand-in for a library one-shot runnable holder (ActionRunnable default kind): thinnest form.
package deferred;

public class PendingRunnable {
    public Runnable action;
}
