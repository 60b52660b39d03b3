/*
 * Re-enters SubscriptionMapper.emit with a null value and this object as its continuation, and
 * returns emit's result unchanged. It carries collector, subscription, value, profile, label and
 * result fields.
 */
package app.routing;

import kotlin.coroutines.Continuation;

public final class EmitLocalContinuation extends ue.d_2 {
    public final SubscriptionMapper outer;
    public Object collector, subscription, value, profile;
    public int label;
    public Object result;

    public EmitLocalContinuation(SubscriptionMapper subscriptionMapper, Continuation continuation) {
        super(continuation);
        this.outer = subscriptionMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits unchanged before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
