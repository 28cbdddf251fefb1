// Stand-in for androidx.work.Worker (not served by Maven Central): doWork runs when the stand-in WorkManager starts it.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Result doWork();

    @Override
    public final Result startWork() {
        // Runs inline, not on WorkManager's background executor.
        return doWork();
    }
}
