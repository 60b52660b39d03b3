/*
 * A continuation frame for SubscriptionService.buildProxiedClient. accountCallback receives the
 * value delivered on each resumption.
 */
package app.subscription2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object accountCallback;
    public int label;
    public final SubscriptionService accountListenerProxy;

    public RefreshContinuation(SubscriptionService subscriptionService, ContinuationImpl completion) {
        super(completion);
        this.accountListenerProxy = subscriptionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.accountCallback = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Each resumption re-enters buildProxiedClient with this frame, so execution continues
        // from the saved label.
        return this.accountListenerProxy.buildProxiedClient(this);
    }
}
