/*
 * Re-enters MultiTypeHolder.refreshSubscription with a null argument and this object as its
 * continuation, returning its result unchanged. It holds the Subscription being refreshed
 * alongside label and result fields.
 */
package app.routing;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionRefreshContinuation2 extends ue.d_2 {
    public final MultiTypeHolder outer;
    public Subscription subscription;
    public int label;
    public Object result;
    public Object input;

    public SubscriptionRefreshContinuation2(MultiTypeHolder multiTypeHolder, ue.d_2 completion) {
        super(completion);
        this.outer = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets the sign bit of label and keeps its lower bits before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshSubscription(null, this);
    }
}
