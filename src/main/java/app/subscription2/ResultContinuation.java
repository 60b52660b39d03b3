/*
 * A continuation frame for SubscriptionService.refreshSubscription, keeping two saved locals, the
 * label and the last resumed value.
 */
package app.subscription2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final SubscriptionService this$0;

    public ResultContinuation(SubscriptionService subscriptionService, ContinuationImpl completion) {
        super(completion);
        this.this$0 = subscriptionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // refreshSubscription is re-entered with this frame. A suspension marker is passed through
        // unchanged, and any other outcome is wrapped in Result.
        Object refreshed = this.this$0.refreshSubscription(null, false, null, this);
        if (refreshed == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refreshed;
        }
        return new Result(refreshed);
    }
}
