/*
 * Delivers results from OkHttp calls and Play Services tasks to one suspended
 * CancellableContinuation. A success resumes it with the value, an error resumes it with a failure
 * result, and a cancelled task cancels it.
 */
package app.telrovik;

import java.io.IOException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseCallback implements Callback, OnCompleteListener {
    /**
     * Only onFailure reads this field. In mode 0 it resumes only while the continuation is active;
     * any other value resumes without that check.
     */
    public final int mode;
    public final CancellableContinuation continuation;

    public ResponseCallback(CancellableContinuation continuation, int i) {
        this.mode = i;
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {
        Exception error = task.getException();
        if (error == null) {
            // Reached only when getException() returned null; a cancelled task cancels the
            // continuation instead of resuming it with getResult().
            if (task.isCanceled()) {
                this.continuation.cancel(null);
                return;
            } else {
                this.continuation.resumeWith(task.getResult());
                return;
            }
        }
        // Wrapping the error with createFailure makes the awaiting coroutine receive it as a
        // thrown exception instead of a value.
        this.continuation.resumeWith(kotlin.ResultKt.createFailure(error));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (this.mode) {
            case 0: {
                CancellableContinuation continuation = this.continuation;
                continuation.getClass();
                // Only resume while the continuation has not completed yet
                if (continuation.isActive()) {
                    continuation.resumeWith(kotlin.ResultKt.createFailure(e));
                }
                return;
            }
            default: {
                // Unlike mode 0, this branch does not check isActive before resuming.
                Object failure = kotlin.ResultKt.createFailure(e);
                this.continuation.resumeWith(failure);
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                // Both branches do the same thing. They resume with the response and pass
                // NoOpCloser.INSTANCE as the handler that kotlinx.coroutines calls if the
                // continuation was cancelled before the value was delivered.
                this.continuation.resume(response, NoOpCloser.INSTANCE);
                return;
            default:
                this.continuation.resume(response, NoOpCloser.INSTANCE);
                return;
        }
    }
}
