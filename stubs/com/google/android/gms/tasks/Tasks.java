// Stand-in for com.google.android.gms.tasks.Tasks of Google Play services: tasks that are already
// complete, with a result or a failure.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Only forResult and forException are here; the Play services Tasks class also offers await, call
 * and forCanceled, which this stub lacks.
 */
public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        return new Done<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Done<>(null, e);
    }

    private static final class Done<T> extends Task<T> {
        private final T result;
        private final Exception exception;

        Done(T result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override public boolean isComplete() { return true; }

        @Override public boolean isSuccessful() { return exception == null; }

        @Override public boolean isCanceled() { return false; }

        @Override public T getResult() {
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override public Exception getException() { return exception; }

        @Override public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
            executor.execute(() -> listener.onComplete(this));
            return this;
        }
    }
}
