/*
 * Suspension frame for SubscriptionRepository.saveSubscriptions that keeps the current
 * Subscription, four object slots and the int saved4 across suspensions.
 */
package app.routing;

import llc.itdev.incy.domain.model.Subscription;
import ue.d_2;

public final class SubscriptionContinuation extends d_2 {
    public Object saved2;
    public Object saved1;
    public Subscription subscription;
    public Object saved5;
    public final SubscriptionRepository repository;
    public Object result;
    public int saved4;
    public int label;
    public Object saved3;

    public SubscriptionContinuation(SubscriptionRepository subscriptionRepository, d_2 continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so label 3 becomes 0x80000003 and the low bits still hold
        // 3.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveSubscriptions(null, this);
    }
}
