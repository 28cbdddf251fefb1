// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker (library-internal use only): f = lock, u = constraints changed, v = future.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object f = new Object();
    public volatile boolean u;
    public final futures.ResultFuture v = new futures.ResultFuture();

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result startWork() {
        return Result.failure();
    }
}
