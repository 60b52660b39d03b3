/*
 * Suspension frame for SubscriptionRepository.reset with one saved value; invokeSuspend records
 * the resumed value, sets the sign bit of label and re-enters reset(null, this).
 */
package app.routing;

import ue.d_2;

public final class ResetContinuation extends d_2 {
    public final SubscriptionRepository repository;
    public Object result;
    public Object saved;
    public int label;

    public ResetContinuation(SubscriptionRepository subscriptionRepository, d_2 continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.reset(null, this);
    }
}
