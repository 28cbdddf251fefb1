// Stand-in for androidx.work.CoroutineWorker (library-internal use only): job and future.
package androidx.work;

import android.content.Context;

public abstract class CoroutineWorker extends ListenableWorker {
    public final Job job = new Job();
    public final futures.ResultFuture future = new futures.ResultFuture();

    public CoroutineWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static final class Job {
        /**
         * Empty here, whereas kotlinx Job.cancel cancels the coroutine.
         */
        public void cancel(java.util.concurrent.CancellationException cause) {
        }
    }
}
