/*
 * A continuation frame for SubscriptionService.fetchAutoroutingProfile. L$0 and the Request in L$1
 * hold its locals across a suspension.
 */
package app.subscription2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.Request;

public final class ClientContinuation extends ContinuationImpl {
    public Object L$0;
    public Request L$1;
    public Object result;
    public int label;
    public final SubscriptionService this$0;

    public ClientContinuation(SubscriptionService subscriptionService, ContinuationImpl completion) {
        super(completion);
        this.this$0 = subscriptionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Each resumption re-enters fetchAutoroutingProfile with this frame as its continuation.
        return this.this$0.fetchAutoroutingProfile(null, this);
    }
}
