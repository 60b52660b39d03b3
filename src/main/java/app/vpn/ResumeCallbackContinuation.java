/*
 * Stores the suspended state of RetryHelper.runUntilSuccess: four saved locals, the last result
 * and the label. On resume, invokeSuspend stores the result, sets the sign bit of label to mark a
 * resumption, and re-enters runUntilSuccess with this object.
 */
package app.vpn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallbackContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;

    public ResumeCallbackContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RetryHelper.runUntilSuccess(null, null, this);
    }
}
