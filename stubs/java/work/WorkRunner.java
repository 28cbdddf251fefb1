// Stand-in for WorkManager's WorkerWrapper: thin.
package work;

import futures.ResultFuture;

public class WorkRunner {
    public ResultFuture resultFuture = new ResultFuture();
}
