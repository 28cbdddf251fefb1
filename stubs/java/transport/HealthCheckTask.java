// Stand-in for Firestore AbstractStream's health-check runnable (library internal): thinnest form.
package transport;

public class HealthCheckTask implements Runnable {
    public final Object stream;
    public final int kind;

    public HealthCheckTask(Object stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
