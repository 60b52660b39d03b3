/*
 * A continuation frame for SubscriptionCache.fetchSubscriptionConfig. Its fields hold the
 * suspended locals, the label and the last resumed value.
 */
package app.subscription2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final SubscriptionCache this$0;

    public FetchContinuation(SubscriptionCache subscriptionCache, ContinuationImpl completion) {
        super(completion);
        this.this$0 = subscriptionCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with this frame. A suspension marker is passed straight
        // through, and a finished value is boxed in Result before it is returned.
        Object fetched = this.this$0.fetchSubscriptionConfig(null, null, false, this);
        if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetched;
        }
        return new Result(fetched);
    }
}
