/*
 * Keeps the suspended state of EventCollector.recordConnectedServer: the step label, one saved
 * value and the last result.
 */
package app.startup;

import app.actions.EventCollector;

import coroutineimpl.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationStateY extends ContinuationImpl {
    public int label;
    public Object savedValue;
    public Object result;
    public final EventCollector collector;

    public ContinuationStateY(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and re-enters recordConnectedServer with this object carrying
        // the result.
        this.label |= Integer.MIN_VALUE;
        return this.collector.recordConnectedServer(null, this);
    }
}
