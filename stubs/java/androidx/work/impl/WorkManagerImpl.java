// Stand-in for androidx.work.impl.WorkManagerImpl (not served by Maven Central): unique periodic work runs once on enqueue, then every interval, on the main looper.
package androidx.work.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;
import java.util.HashMap;
import java.util.UUID;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final Context context;
    /**
     * Workers run on the main looper here, whereas WorkManager runs them on a background executor.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, Runnable> unique = new HashMap<>();
    /** The last result of each unique work's worker. */
    public final HashMap<String, ListenableWorker.Result> results = new HashMap<>();

    private WorkManagerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Forgets the instance and its unique work, as on a new install (tests). */
    public static synchronized void resetForTests() {
        instance = null;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl(context);
        }
        return instance;
    }

    // policy: 0 = REPLACE, 1 = KEEP, 2 = APPEND (ExistingWorkPolicy) / UPDATE for periodic work: an existing schedule is kept.
    public synchronized void enqueueUnique(String name, int policy, WorkRequest request) {
        Runnable old = unique.get(name);
        if (old != null) {
            if (policy != 0) {
                return;
            }
            handler.removeCallbacks(old);
        }
        // The interval is used as is, with no flex, no 15-minute minimum and no constraint checks.
        long interval = request.workSpec != null && request.workSpec.intervalDuration > 0 ? request.workSpec.intervalDuration : 0;
        UUID id = UUID.randomUUID();
        Runnable[] run = new Runnable[1];
        int[] attempt = {0};
        run[0] = () -> {
            // Retry and failure results are only recorded, whereas WorkManager would back off and
            // rerun a retry.
            results.put(name, runOnce(request.workerClass, id, attempt[0]++));
            if (interval > 0) {
                handler.postDelayed(run[0], interval);
            }
        };
        unique.put(name, run[0]);
        handler.post(run[0]);
    }

    private ListenableWorker.Result runOnce(Class<?> workerClass, UUID id, int attempt) {
        try {
            ListenableWorker worker = (ListenableWorker) workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(id, attempt));
            return worker.startWork();
        } catch (Exception e) {
            Log.e("WM-WorkerWrapper", "Work " + workerClass.getName() + " failed", e);
            return ListenableWorker.Result.failure();
        }
    }
}
