// Stand-in for WorkManager's Configuration/WorkSpec type passed to Schedulers (renamed): thin.
package runtime;

public class WorkSpec {
}
