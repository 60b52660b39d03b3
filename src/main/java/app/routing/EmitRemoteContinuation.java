/*
 * Re-enters SubscriptionMapper.emit with a null value and this object as its continuation, and
 * passes back emit's result unchanged. It carries collector, value, profile, subscription, label
 * and result fields.
 */
package app.routing;

import kotlin.coroutines.Continuation;

public final class EmitRemoteContinuation extends ue.d_2 {
    public final SubscriptionMapper outer;
    public Object collector, value, profile;
    public Object subscription;
    public int label;
    public Object result;

    public EmitRemoteContinuation(SubscriptionMapper subscriptionMapper, Continuation continuation) {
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
