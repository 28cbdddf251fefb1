// Stand-in for ListenableWorker.Result.retry(): thin.
package worker;

public class RetryResult {
}
