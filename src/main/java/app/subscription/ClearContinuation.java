/*
 * Keeps onReconnect's step counter, one saved object and the latest result while it is suspended;
 * invokeSuspend stores the outcome and re-enters onReconnect with a null first argument and this
 * continuation.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ConfigCollector.onReconnect().
 */
public final class ClearContinuation extends ContinuationImpl {
    public int label;
    public Object first;
    public Object result;
    public final ConfigCollector collector;

    public ClearContinuation(ConfigCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the re-entered call it is resuming this frame; the other bits keep
        // the step.
        this.label |= Integer.MIN_VALUE;
        return this.collector.onReconnect(null, this);
    }
}
