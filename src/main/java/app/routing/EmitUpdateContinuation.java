/*
 * Re-enters ProfileFlowCollector.emit with a null value and this object as its continuation, and
 * passes back whatever emit returns. It carries collector, value, profile, subscription, label and
 * result fields.
 */
package app.routing;

import kotlin.coroutines.Continuation;

public final class EmitUpdateContinuation extends ue.d_2 {
    public final ProfileFlowCollector outer;
    public Object collector, value, profile, subscription;
    public int label;
    public Object result;

    public EmitUpdateContinuation(ProfileFlowCollector profileFlowCollector, Continuation continuation) {
        super(continuation);
        this.outer = profileFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits unchanged before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
