/*
 * Suspension state for OutboundResolver.findOutboundIndex. Resuming saves the result, sets the
 * sign bit of labelBits, and re-enters with null references and 0 for the int parameter, so the
 * stored fields, not those arguments, carry the call forward.
 */
package app.telrovik;

import app.vpn.CalreNexBridge;
import coroutines.BaseContinuation;

public final class OutboundIndexContinuation extends BaseContinuation {
    public CalreNexBridge source;
    public int phase;
    public Object result;
    public int labelBits;
    public Object arg0;
    public Object arg1;
    public final OutboundResolver owner;

    public OutboundIndexContinuation(OutboundResolver outboundResolver, BaseContinuation continuation) {
        super(continuation);
        this.owner = outboundResolver;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        result = resultValue;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.findOutboundIndex(null, 0, null, this);

    }
}
