/*
 * Re-enters SubscriptionRepository.iterateSubscriptions with a null first argument and this object
 * as its continuation. It carries an iterator, current and first objects, and count and index
 * counters alongside label.
 */
package app.routing;

import java.util.Iterator;

public final class IteratorContinuation extends ue.d_2 {
    public final SubscriptionRepository outer;
    public Iterator iterator;
    public Object current, first, state;
    public int count, index, label;
    public Object result;
    public Object input;

    public IteratorContinuation(SubscriptionRepository subscriptionRepository, ue.d_2 completion) {
        super(completion);
        this.outer = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets the sign bit of label and keeps its lower bits before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.outer.iterateSubscriptions(null, this);
    }
}
