// Stand-in for com.google.android.gms.tasks.Task of Google Play services (play-services-tasks, not
// served from Maven Central). Only what kotlinx-coroutines-play-services' await() and the app read.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
