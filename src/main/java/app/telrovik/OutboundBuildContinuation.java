/*
 * Suspension state for OutboundResolver.buildOutboundConfig. On resume the result goes into
 * result, the sign bit of labelBits marks the re-entry, and the call repeats with null arguments
 * so it takes its progress from this object.
 */
package app.telrovik;

import coroutines.BaseContinuation;

public final class OutboundBuildContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;
    public Object arg0;
    public Object arg1;
    public final OutboundResolver owner;

    public OutboundBuildContinuation(OutboundResolver outboundResolver, BaseContinuation continuation) {
        super(continuation);
        this.owner = outboundResolver;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        result = resultValue;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.buildOutboundConfig(null, null, this);

    }
}
