/*
 * A continuation frame for RetryHelper.awaitCondition. Its fields keep that method's locals and
 * label while it is suspended.
 */
package app.subscription2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final RetryHelper this$0;
    public boolean z$0;

    public CheckContinuation(RetryHelper retryHelper, ContinuationImpl completion) {
        super(completion);
        this.this$0 = retryHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Each resumption re-enters awaitCondition with this frame, so execution continues from
        // the saved label.
        return this.this$0.awaitCondition(false, false, null, this);
    }
}
