/*
 * Suspension frame for SubscriptionRepository.loadSubscription with two saved values; resuming
 * stores the value in result, sets the sign bit of label and calls loadSubscription(null, this)
 * with this frame.
 */
package app.routing;

import ue.d_2;

public final class GeoUpdateContinuation extends d_2 {
    public final SubscriptionRepository repository;
    public Object result;
    public Object saved1;
    public Object saved2;
    public int label;

    public GeoUpdateContinuation(SubscriptionRepository subscriptionRepository, d_2 continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSubscription(null, this);
    }
}
