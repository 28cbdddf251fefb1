// Stand-in for a library executor that stamps its last run time: thin.
package async;

public class TimedExecutor {
    public volatile long lastRunTime;
}
