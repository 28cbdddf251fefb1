// Stand-in for WorkManager's SerialExecutor: thin.
package exec;

public class SerialTask {
    /**
     * Starts nothing, whereas WorkManager's SerialExecutor runs the next queued task here.
     */
    public void scheduleNext() {
    }
}
