// Stand-in for WorkManager's TimeLimiter: thin.
package timing;

public class TimeoutTracker {
    public Object launcher;
}
