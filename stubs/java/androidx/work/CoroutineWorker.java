// Stand-in for androidx.work.CoroutineWorker (library-internal use only): e = job, f = future.
package androidx.work;

import android.content.Context;

public abstract class CoroutineWorker extends ListenableWorker {
    public final Job e = new Job();
    public final futures.ResultFuture f = new futures.ResultFuture();

    public CoroutineWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static final class Job {
        public void cancel(java.util.concurrent.CancellationException cause) {
        }
    }
}
