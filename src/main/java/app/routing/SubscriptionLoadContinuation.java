/*
 * Re-enters SubscriptionRepository.loadSubscriptions, whose only argument is this continuation,
 * and returns its result unchanged. It carries lists of profiles and subscriptions and an iterator
 * with count and index. It also holds the current SubscriptionEntity, a SubscriptionException kept
 * in the field named repository, and a pending result slot.
 */
package app.routing;

import app.subscription2.SubscriptionException;
import java.util.Iterator;
import java.util.List;
import llc.itdev.incy.data.local.entity.SubscriptionEntity;
import ue.d_2;

public final class SubscriptionLoadContinuation extends d_2 {
    public final SubscriptionRepository outer;
    public List profiles;
    public List subscriptions;
    public Iterator iterator;
    public SubscriptionEntity subscription;
    public SubscriptionException repository;
    public int count, index, label;
    public Object result;
    public Object pendingResult;
    public Object input;
    public List list;

    public SubscriptionLoadContinuation(SubscriptionRepository subscriptionRepository, d_2 completion) {
        super(completion);
        this.outer = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets the sign bit of label and leaves its lower bits unchanged before loadSubscriptions
        // runs again.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadSubscriptions(this);
    }
}
