// Stand-in for an image loader's runnable (library internal, ActionRunnable kind 25): thinnest form.
package transport;

public class StreamTask implements Runnable {
    public final Object target;
    public final int kind;

    public StreamTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
