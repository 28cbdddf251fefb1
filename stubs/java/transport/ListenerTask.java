// Stand-in for a library listener runnable (library internal, ActionRunnable kind 23): thinnest form.
package transport;

public class ListenerTask implements Runnable {
    public final Object target;
    public final int kind;

    public ListenerTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
