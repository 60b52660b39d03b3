/*
 * Keeps the suspended state of MappingCollector.emit between resumptions: four saved values, the
 * step label and the last result.
 */
package app.startup;

import app.actions.MappingCollector;

import coroutineimpl.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationStateEmit extends ContinuationImpl {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object result;
    public int label;
    public final MappingCollector collector;

    public ContinuationStateEmit(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before emit is re-entered with this object, and its lower
        // bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
