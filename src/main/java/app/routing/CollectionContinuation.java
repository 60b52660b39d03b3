/*
 * Suspension frame for SubscriptionRepository.collectSubscriptions that keeps a collection and a
 * flag between suspensions.
 */
package app.routing;

import java.util.Collection;
import ue.d_2;

public final class CollectionContinuation extends d_2 {
    public Collection collection;
    public boolean flag;
    public final SubscriptionRepository repository;
    public Object result;
    public int label;

    public CollectionContinuation(SubscriptionRepository subscriptionRepository, d_2 continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the state bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectSubscriptions(null, this);
    }
}
