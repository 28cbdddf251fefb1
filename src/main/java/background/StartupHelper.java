// The app's background runner (Rewards balance load): runs a task on one worker thread.
package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks in the background on one shared worker thread, one at a time, in the order they were
 * submitted.
 */
public final class StartupHelper {
    /**
     * The thread is never shut down and serves every caller, so one slow task delays all the tasks
     * queued after it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
