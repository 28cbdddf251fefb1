// Stand-in for WorkManager's Schedulers (renamed): thin.
package execution;

import java.util.List;

public final class WorkerScheduler {
    public static void schedule(runtime.WorkSpec spec, androidx.work.impl.WorkDatabase database, List schedulers) {
    }
}
