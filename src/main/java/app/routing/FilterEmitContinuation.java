/*
 * Suspension frame for RoutingProfileFlow.emit with four saved values; MapEmitContinuation and
 * RoutingEmitContinuation have the same fields and re-enter the same emit, so only the frame type
 * tells them apart.
 */
package app.routing;

import kotlin.coroutines.Continuation;
import ue.d_2;

public final class FilterEmitContinuation extends d_2 {
    public Object saved2;
    public Object saved1;
    public Object saved3;
    public final RoutingProfileFlow flow;
    public Object saved4;
    public Object result;
    public int label;

    public FilterEmitContinuation(RoutingProfileFlow routingProfileFlow, Continuation continuation) {
        super(continuation);
        this.flow = routingProfileFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
