/*
 * Re-enters SubscriptionRepository.resolveSubscription with two null arguments and this object as
 * its continuation. An immediate value is wrapped in oe.n_2, while the COROUTINE_SUSPENDED marker
 * is returned as is.
 */
package app.routing;

public final class ResolveContinuation extends ue.d_2 {
    public final SubscriptionRepository outer;
    public int label;
    public Object result;
    public Object state;
    public Object input;

    public ResolveContinuation(SubscriptionRepository subscriptionRepository, ue.d_2 completion) {
        super(completion);
        this.outer = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets the sign bit of label and keeps its lower bits before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object resolved = this.outer.resolveSubscription(null, null, this);
        if (resolved == te.a_2.COROUTINE_SUSPENDED) {
            return resolved;
        }
        return new oe.n_2(resolved);
    }
}
