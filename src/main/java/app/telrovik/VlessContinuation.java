/*
 * Suspension state for OutboundResolver.expandConfigs, with room for an iterator, collections, an
 * index and count, and a VLESSConfig, so work can pause and continue. On resume the result lands
 * in value, labelBits gains its sign bit, and expandConfigs is re-entered with a null argument to
 * go on from the stored state.
 */
package app.telrovik;

import java.util.Collection;
import java.util.Iterator;

import coroutines.BaseContinuation;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class VlessContinuation extends BaseContinuation {
    public Object all;
    public Object arg0;
    public VLESSConfig config;
    public int count;
    public int index;
    public Object current;
    public Iterator iterator;
    public int labelBits;
    public final OutboundResolver owner;
    public Collection pending;
    public Object prior;
    public Collection servers;
    public Object tmpA;
    public Object tmpB;
    public Object value;

    public VlessContinuation(OutboundResolver outboundResolver, BaseContinuation continuation) {
        super(continuation);
        this.owner = outboundResolver;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.value = resultValue;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.expandConfigs(null, this);

    }
}
