// Stand-in for Play services' Task: holds a result or an exception once complete; listeners run when it completes
// (on the main looper unless an executor is given), or at once when it already has.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenComplete(executor, () -> {
            Exception failure = getException();
            if (failure != null) {
                listener.onFailure(failure);
            }
        });
        return this;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        zzw<TContinuationResult> next = new zzw<>();
        whenComplete(executor, () -> {
            Task<TContinuationResult> inner;
            try {
                inner = continuation.then(this);
            } catch (RuntimeExecutionException e) {
                next.finish(null, e.getCause() instanceof Exception ? (Exception) e.getCause() : e, false);
                return;
            } catch (Exception e) {
                next.finish(null, e, false);
                return;
            }
            if (inner == null) {
                next.finish(null, new NullPointerException("Continuation returned null"), false);
                return;
            }
            inner.whenComplete(Runnable::run, () -> {
                synchronized (inner.lock) {
                    next.finish(inner.result, inner.exception, inner.canceled);
                }
            });
        });
        return next;
    }

    // Sets the exception; the first-commit zzc.java calls this on the task implementation (zzw).
    void zza(Exception e) {
        if (!finish(null, e, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    // Sets the result; the first-commit zzc.java calls this on the task implementation (zzw).
    void zzb(TResult value) {
        if (!finish(value, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    // Cancels; the first-commit zzc.java calls this on the task implementation (zzw).
    boolean zzc() {
        return finish(null, null, true);
    }

    /** Completes the task once; false when it was already complete. Waiting listeners then run. */
    boolean finish(TResult value, Exception failure, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = cancel;
            result = value;
            exception = failure;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }

    // Runs action through executor once the task is complete (at once when it already is).
    void whenComplete(Executor executor, Runnable action) {
        synchronized (lock) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }
}
