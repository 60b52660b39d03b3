/*
 * Re-enters SubscriptionRepository.fetchSubscriptions with this object as its continuation. A
 * value that comes back at once is wrapped in oe.n_2, while the COROUTINE_SUSPENDED marker is
 * passed back unwrapped.
 */
package app.routing;

public final class CallSuspendContinuation extends ue.d_2 {
    public final SubscriptionRepository outer;
    public int label;
    public Object result;
    public Object state;

    public CallSuspendContinuation(SubscriptionRepository subscriptionRepository, ue.d_2 completion) {
        super(completion);
        this.outer = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        // Sets the sign bit of label and keeps its lower bits, then re-enters fetchSubscriptions.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.outer.fetchSubscriptions(null, false, this);
        if (fetched == te.a_2.COROUTINE_SUSPENDED) {
            return fetched;
        }
        return new oe.n_2(fetched);
    }
}
