// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks, not served): small working form; listeners run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike the library's abstract Task, this class is concrete, and only this package finishes a
 * task, through complete(), where the first call wins. Listeners given no executor run through
 * TaskExecutors.MAIN_THREAD.
 */
public class Task<TResult> {
    private boolean done;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    Task() {
    }

    boolean complete(TResult value, Exception error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
            notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    private void whenDone(Executor executor, Runnable action) {
        Executor ex = executor != null ? executor : TaskExecutors.MAIN_THREAD;
        Runnable dispatch = () -> ex.execute(action);
        synchronized (this) {
            if (!done) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    /**
     * The library drops an activity-scoped listener when the activity stops. Here the listener
     * stays registered and is skipped only if the activity is already destroyed when it is
     * dispatched, and a null activity never causes a skip.
     */
    private static Executor forActivity(Activity activity) {
        return command -> TaskExecutors.MAIN_THREAD.execute(() -> {
            if (activity == null || !activity.isDestroyed()) {
                command.run();
            }
        });
    }

    public synchronized boolean isComplete() {
        return done;
    }

    public synchronized boolean isSuccessful() {
        return done && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!done) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new java.util.concurrent.CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (done && exception != null && exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    synchronized void awaitDone(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return;
            }
            wait(left);
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener((Executor) null, listener);
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(forActivity(activity), listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenDone(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener((Executor) null, listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(forActivity(activity), listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> {
            if (!canceled && exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener((Executor) null, listener);
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(forActivity(activity), listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCanceledListener((Executor) null, listener);
    }

    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        whenDone(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
        return this;
    }

    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(null, continuation);
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                next.complete(continuation.then(this), null, false);
            } catch (RuntimeExecutionException e) {
                next.complete(null, e.getCause() instanceof Exception ? (Exception) e.getCause() : e, false);
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        });
        return next;
    }

    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(null, continuation);
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                Task<R> inner = continuation.then(this);
                if (inner == null) {
                    next.complete(null, new NullPointerException("Continuation returned null"), false);
                } else {
                    inner.forwardTo(next);
                }
            } catch (RuntimeExecutionException e) {
                next.complete(null, e.getCause() instanceof Exception ? (Exception) e.getCause() : e, false);
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return onSuccessTask(null, continuation);
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        return continueWithTask(executor, t -> {
            if (!t.isSuccessful()) {
                Task<R> failed = new Task<>();
                failed.complete(null, t.getException(), t.isCanceled());
                return failed;
            }
            return continuation.then(t.getResult());
        });
    }

    void forwardTo(Task<TResult> target) {
        Runnable move = () -> target.complete(result, exception, canceled);
        synchronized (this) {
            if (!done) {
                pending.add(move);
                return;
            }
        }
        move.run();
    }
}
