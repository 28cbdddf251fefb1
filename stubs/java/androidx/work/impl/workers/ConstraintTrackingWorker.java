// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker (library-internal use only): lock, areConstraintsUnmet, future.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final futures.ResultFuture future = new futures.ResultFuture();

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result startWork() {
        // Always fails, whereas WorkManager's version checks constraints and runs the delegate
        // worker.
        return Result.failure();
    }
}
