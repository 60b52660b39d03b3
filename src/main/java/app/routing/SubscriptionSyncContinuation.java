/*
 * Suspension frame for SubscriptionRepository.syncAll that keeps eight saved values, the current
 * Subscription, an xf.a_2 value and two int counters across suspensions.
 */
package app.routing;

import llc.itdev.incy.domain.model.Subscription;
import ue.d_2;

public final class SubscriptionSyncContinuation extends d_2 {
    public Object saved2;
    public Object saved1;
    public Object saved3;
    public Object saved5;
    public Object saved4;
    public int count;
    public Object saved7;
    public Subscription subscription;
    public Object saved6;
    public xf.a_2 resumer;
    public final SubscriptionRepository repository;
    public Object result;
    public int label;
    public Object saved8;
    public int index;

    public SubscriptionSyncContinuation(SubscriptionRepository subscriptionRepository, d_2 continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object syncAll = this.repository.syncAll(null, null, null, this);
        // Unlike the other frames here, this one wraps a finished result in a new oe.n_2 before
        // returning it; the COROUTINE_SUSPENDED marker passes through unwrapped so the caller
        // still suspends.
        if (syncAll == te.a_2.COROUTINE_SUSPENDED) {
            return syncAll;
        }
        return new oe.n_2(syncAll);
    }
}
