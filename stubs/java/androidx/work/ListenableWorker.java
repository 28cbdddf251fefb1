// Stand-in for androidx.work.ListenableWorker (not served by Maven Central).
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.appContext = context.getApplicationContext();
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final WorkerParameters getWorkerParameters() {
        return params;
    }

    /**
     * Returns the Result directly, whereas WorkManager's startWork returns a ListenableFuture of
     * it.
     */
    public abstract Result startWork();

    public abstract static class Result {
        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static Result retry() {
            return new Retry();
        }

        public static final class Success extends Result {
        }

        public static final class Failure extends Result {
        }

        public static final class Retry extends Result {
        }
    }
}
