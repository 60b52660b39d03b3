/*
 * Carries ConfigCollector.onConnectionState's saved label, one object slot and the last result
 * between suspensions, and on resume calls that method again with this object as its continuation.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ConfigCollector.onConnectionState().
 */
public final class CheckContinuation extends ContinuationImpl {
    public int label;
    public Object first;
    public Object result;
    public final ConfigCollector collector;

    public CheckContinuation(ConfigCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit flags a resumption and leaves the step number intact in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.onConnectionState(null, this);
    }
}
