package app.subscription;

import app.network.SwitchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SwitchingFlowCollector.emit().
 */
public final class EmitContinuation extends ContinuationImpl {
    /**
     * first to fourth keep the emit call's locals across a suspension; result holds what it
     * resumed with, and label holds where.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object result;
    public int label;
    public final SwitchingFlowCollector collector;

    public EmitContinuation(SwitchingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as a resumed frame, so emit carries on from the
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
