/*
 * Resume frame for MappingCollector.emit: the spill fields keep its locals across suspension, and
 * label holds its resume point. invokeSuspend stores the result, sets the sign bit of label, and
 * re-enters emit with a null value and this frame.
 */
package app.subscription;

import app.actions.MappingCollector;
import kotlin.coroutines.Continuation;
import ue.Continuation2;

public final class EmitResumeEighth extends Continuation2 {

    public final MappingCollector collector;

    public Object spill0;

    public Object spill1;

    public Object spill2;

    public Object spill3;

    public Object result;

    public int label;

    public EmitResumeEighth(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        return emit;
    }
}
