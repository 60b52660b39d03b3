/*
 * Re-enters MappingCollector.emit with a null value and this object as its continuation, and
 * passes back whatever emit returns, unchanged. It carries collector, value, profile,
 * subscription, label and result fields.
 */
package app.routing;

import app.actions.MappingCollector;
import kotlin.coroutines.Continuation;

public final class EmitRoutingContinuation extends ue.d_2 {
    public final MappingCollector outer;
    public Object collector, value, profile, subscription;
    public int label;
    public Object result;

    public EmitRoutingContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.outer = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits unchanged before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
