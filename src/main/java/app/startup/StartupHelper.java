// Home-screen helpers: Home refresh tasks, the account-deletion chain start, the shared pending start state.
package app.startup;

import app.callback.MultiTaskHandler;

import com.calratix.viewmodel.ResultState;

import java.util.ArrayList;

/**
 * Home-screen helpers: a task runner, the start of the account-deletion chain, and one static
 * state slot shared by every caller.
 */
public final class StartupHelper {
    /**
     * Static and unsynchronized, so there is one value per process, visible to every caller.
     */
    public static ResultState state;

    private StartupHelper() {}

    /** Runs a Home refresh task (HomeCallbacks). */
    public static void submit(Runnable task) {
        // Runs the task at once on the caller's thread, not in the background, so a slow task
        // blocks the caller.
        task.run();
    }

    /** Starts the account-deletion chain (same step runner as util.StartupHelper.finishDelete). */
    public static void runTasks(ArrayList steps, MultiTaskHandler callback) {
        // Only forwards both arguments; the steps list is passed as is, not copied.
        util.StartupHelper.finishDelete(steps, callback);
    }
}
