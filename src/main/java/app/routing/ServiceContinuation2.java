/*
 * Re-enters SubscriptionRepository.callService with two null arguments and this object as its
 * continuation. An immediate value is wrapped in oe.n_2, while the COROUTINE_SUSPENDED marker is
 * passed back unwrapped.
 */
package app.routing;

public final class ServiceContinuation2 extends ue.d_2 {
    public final SubscriptionRepository outer;
    public int label;
    public Object result;
    public Object state;
    public Object input;

    public ServiceContinuation2(SubscriptionRepository subscriptionRepository, ue.d_2 completion) {
        super(completion);
        this.outer = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets the sign bit of label and keeps its lower bits before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object callResult = this.outer.callService(null, null, this);
        if (callResult == te.a_2.COROUTINE_SUSPENDED) {
            return callResult;
        }
        return new oe.n_2(callResult);
    }
}
