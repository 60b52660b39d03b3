/*
 * Suspension frame for SubscriptionMapper.emit, holding the mapper, four saved values, the resumed
 * result and a label; resuming re-enters emit(null, this) so the call continues from this frame.
 */
package app.routing;

import kotlin.coroutines.Continuation;
import ue.d_2;

public final class MergeEmitContinuation extends d_2 {
    public Object saved2;
    public Object saved1;
    public Object saved3;
    public final SubscriptionMapper mapper;
    public Object saved4;
    public Object result;
    public int label;

    public MergeEmitContinuation(SubscriptionMapper subscriptionMapper, Continuation continuation) {
        super(continuation);
        this.mapper = subscriptionMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
