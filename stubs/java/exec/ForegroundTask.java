// Stand-in for WorkManager's WorkForegroundRunnable: thin.
package exec;

import futures.ResultFuture;

public class ForegroundTask {
    public interface Worker {
        Object getForegroundInfoAsync();
    }

    public ResultFuture future = new ResultFuture();
    public Worker worker;
}
