/*
 * A continuation frame for SubscriptionService.resolveAutorouting. Two Object fields and one
 * String field save its locals across suspensions.
 */
package app.subscription2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public String param2;
    public Object result2;
    public int label;
    public final SubscriptionService this$0;

    public TokenContinuation(SubscriptionService subscriptionService, ContinuationImpl completion) {
        super(completion);
        this.this$0 = subscriptionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Each resumption re-enters the static resolveAutorouting, passing the owning service and
        // this frame.
        return SubscriptionService.resolveAutorouting(this.this$0, null, this);
    }
}
