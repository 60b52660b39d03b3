/*
 * A continuation frame for AppwriteSessionClient.ensureSession. It saves an AccessLock, counters
 * and the resumed response across suspensions.
 */
package app.subscription2;

import app.semaphore.AccessLock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
    public AccessLock L$0;
    public Object L$1;
    public int label;
    public Object response;
    public long txCount;
    public int wlCount;
    public int wlType;
    public final AppwriteSessionClient this$0;

    public WaitContinuation(AppwriteSessionClient appwriteSessionClient, ContinuationImpl completion) {
        super(completion);
        this.this$0 = appwriteSessionClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Each resumption re-enters ensureSession with this frame, so execution continues from the
        // saved label.
        return this.this$0.ensureSession(this);
    }
}
