// Stand-in for com.google.android.gms.tasks.TaskExecutors (Play services Tasks, not served): main-looper executor, inline without a main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = command -> {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            command.run();
        } else {
            new Handler(main).post(command);
        }
    };

    private TaskExecutors() {
    }
}
