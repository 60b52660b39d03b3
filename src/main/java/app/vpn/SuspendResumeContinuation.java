/*
 * Stores the suspended state of SubscriptionFetcher.fetch: six saved locals, one of them an
 * ArrayList, plus the result and the label. On resume, invokeSuspend saves the result, sets the
 * sign bit of label to mark a resumption, and re-enters fetch with this continuation.
 */
package app.vpn;

import app.misc.SubscriptionFetcher;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ArrayList L$3;
    public Object L$4;
    public Object L$5;
    public Object result;
    public int label;

    public SuspendResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SubscriptionFetcher.fetch(null, 0, null, null, 0L, this);
    }
}
