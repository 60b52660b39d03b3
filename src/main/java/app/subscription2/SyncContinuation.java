/*
 * A continuation frame for AppwriteSessionClient.withSessionRetry. Its fields, including an
 * AccessGate, hold that method's locals while it is suspended.
 */
package app.subscription2;

import app.semaphore.AccessGate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object countdownLatch;
    public Object L$0;
    public Object L$1;
    public AccessGate L$2;
    public int label;
    public Object result;
    public final AppwriteSessionClient this$0;

    public SyncContinuation(AppwriteSessionClient appwriteSessionClient, ContinuationImpl completion) {
        super(completion);
        this.this$0 = appwriteSessionClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Each resumption re-enters withSessionRetry with this frame, so execution continues from
        // the saved label.
        return this.this$0.withSessionRetry(null, this);
    }
}
