// Stand-in for Firestore AsyncQueue (library internal): thinnest form.
package app.bytes;

public class TimeoutScheduler {
    public void verifyThread() {
    }

    public void enqueue(Runnable task) {
        task.run();
    }

    public Object schedule(HealthCheckType timerId, long delayMs, Runnable task) {
        // Never runs the task, whereas AsyncQueue runs it after the delay.
        return task;
    }
}
