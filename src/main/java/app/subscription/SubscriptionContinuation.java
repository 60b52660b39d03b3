/*
 * Keeps ContentSource.addSubscription's locals while it suspends: a List of configs, a
 * Subscription, two booleans, an int index and eight object slots. invokeSuspend records the
 * outcome and re-enters addSubscription with two nulls, false and this object.
 */
package app.subscription;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import llc.itdev.incy.domain.model.Subscription;

/**
 * Continuation for ContentSource.addSubscription().
 */
public final class SubscriptionContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public List configs;
    public Subscription subscription;
    public Object fifth;
    public Object sixth;
    public boolean flag;
    public boolean secondFlag;
    public Object seventh;
    public int index;
    public Object result;
    public int label;
    public Object eighth;
    public final ContentSource source;

    public SubscriptionContinuation(ContentSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume while the step stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.source.addSubscription(null, null, false, this);
    }
}
