/*
 * Suspension frame for SubscriptionRepository.refresh that keeps an int attempt, a state value and
 * an xf.a_2 value; resuming stores the value and calls refresh(null, this) with this frame.
 */
package app.routing;

import ue.d_2;

public final class ServiceContinuation extends d_2 {
    public int attempt;
    public Object state;
    public xf.a_2 resumer;
    public Object result;
    public int label;
    public final SubscriptionRepository repository;

    public ServiceContinuation(SubscriptionRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.refresh(null, this);
    }
}
