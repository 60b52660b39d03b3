/*
 * Re-enters SubscriptionRepository.validateSubscription with a null argument and this object as
 * its continuation, returning its result unchanged. Unlike its siblings, it keeps the resumed
 * value in result and flags the bits field.
 */
package app.routing;

import app.semaphore.ContinuationResume;
import ue.d_2;

public final class ValidationContinuation extends d_2 {
    public final SubscriptionRepository outer;
    public int label;
    public Object result, value;
    public int bits;
    public Object input;
    public ContinuationResume entry;

    public ValidationContinuation(SubscriptionRepository subscriptionRepository, d_2 completion) {
        super(completion);
        this.outer = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on bits, not on label, which this method leaves untouched.
        this.bits |= Integer.MIN_VALUE;
        return this.outer.validateSubscription(null, this);
    }
}
