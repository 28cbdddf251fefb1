// Stand-in for com.google.android.gms.tasks.Tasks (Play services Tasks, not served): small working form.
package com.google.android.gms.tasks;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> t = new Task<>();
        t.complete(result, null, false);
        return t;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> t = new Task<>();
        t.complete(null, e, false);
        return t;
    }

    public static <T> Task<T> forCanceled() {
        Task<T> t = new Task<>();
        t.complete(null, null, true);
        return t;
    }

    public static <T> Task<T> call(Callable<T> callable) {
        return call(TaskExecutors.MAIN_THREAD, callable);
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> t = new Task<>();
        executor.execute(() -> {
            try {
                t.complete(callable.call(), null, false);
            } catch (Exception e) {
                t.complete(null, e, false);
            }
        });
        return t;
    }

    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        checkNotMain(task);
        while (!task.isComplete()) {
            task.awaitDone(1000L);
        }
        return resultOf(task);
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        checkNotMain(task);
        task.awaitDone(unit.toMillis(timeout));
        if (!task.isComplete()) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return resultOf(task);
    }

    private static void checkNotMain(Task<?> task) {
        // The library refuses the main thread even for a finished task, but here a finished task
        // is let through.
        if (!task.isComplete() && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    private static <T> T resultOf(Task<T> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return whenAllComplete(tasks == null ? new ArrayList<>() : Arrays.asList(tasks));
    }

    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        // A null collection throws NullPointerException here, where the library returns a finished
        // empty list.
        List<Task<?>> list = new ArrayList<>(tasks);
        Task<List<Task<?>>> all = new Task<>();
        if (list.isEmpty()) {
            all.complete(list, null, false);
            return all;
        }
        int[] left = {list.size()};
        for (Task<?> t : list) {
            t.forwardTo(new Task() {
                @Override
                boolean complete(Object value, Exception error, boolean cancel) {
                    synchronized (left) {
                        if (--left[0] == 0) {
                            all.complete(list, null, false);
                        }
                    }
                    return true;
                }
            });
        }
        return all;
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return whenAll(tasks == null ? new ArrayList<>() : Arrays.asList(tasks));
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        Task<Void> out = new Task<>();
        whenAllComplete(tasks).forwardTo(new Task<List<Task<?>>>() {
            @Override
            boolean complete(List<Task<?>> list, Exception error, boolean cancel) {
                Exception first = null;
                boolean anyCanceled = false;
                for (Task<?> t : list) {
                    if (t.isCanceled()) {
                        anyCanceled = true;
                    } else if (t.getException() != null && first == null) {
                        first = t.getException();
                    }
                }
                // A failure gives an ExecutionException whose cause is the first failed task in
                // list order, with the cause's toString as its message, where the library's
                // message counts how many tasks failed.
                return out.complete(null, first != null ? new ExecutionException(first) : null, first == null && anyCanceled);
            }
        });
        return out;
    }
}
