/*
 * Continuation that lets MappingCollector.emit resume after a suspension: it keeps the resumed
 * value and a label, and when resumed it calls emit again, passing itself along.
 */
package app.work;

import app.actions.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower bits as they were, then re-enters emit
        // with a null value.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
