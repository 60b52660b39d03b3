/*
 * Collects from upstream on behalf of a downstream collector, choosing the path by mode. Either it
 * wraps the collector, or it combines upstream with a second source through a FlowTransformLambda
 * built from payload.
 */
package app.routing;

import app.subscription.FlowTransformLambda;
import java.io.Serializable;
import kotlin.coroutines.Continuation;

public final class FlowCollectAdapter implements rf.i_2 {
    public final int mode;
    public final rf.i_2 upstream;
    public final Serializable payload;
    public final Object argument;

    // Modes 0 and 1 wrap the collector in a ProfileFlowCollector of that mode; any other mode combines upstream with the argument flow.
    public FlowCollectAdapter(rf.i_2 upstream, Object argument, Serializable payload, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final Object c(rf.j_2 collector, Continuation continuation) {
        // Each branch hands the COROUTINE_SUSPENDED marker back as is and otherwise returns
        // oe.c0_2.a. The cast values differ by branch, so argument and payload must match the mode
        // given.
        switch (mode) {
            case 0:
                // Mode 0 needs argument to be a RoutingProfileRepository and payload a String.
                // Otherwise the casts throw ClassCastException.
                Object applied = this.upstream.c(new ProfileFlowCollector(collector, (RoutingProfileRepository) this.argument, (String) this.payload, 0), continuation);
                return applied == te.a_2.COROUTINE_SUSPENDED ? applied : oe.c0_2.a;
            case 1:
                // Same as mode 0 except the wrapping collector gets mode 1.
                Object suspended = this.upstream.c(new ProfileFlowCollector(collector, (RoutingProfileRepository) this.argument, (String) this.payload, 1), continuation);
                return suspended == te.a_2.COROUTINE_SUSPENDED ? suspended : oe.c0_2.a;
            default:
                // Here argument must be an rf.t_2, and it becomes the second of the two sources
                // after upstream.
                rf.i_2[] flows = {this.upstream, (rf.t_2) this.argument};
                // Payload must be an e6.i_2 here. The lambda is built with a null continuation and
                // 4 as its last argument.
                FlowTransformLambda transform = new FlowTransformLambda((Object) (e6.i_2) this.payload, (Continuation) null, 4);
                Object combined = sf.c_2.a(rf.q0_2.c, transform, continuation, collector, flows);
                return combined == te.a_2.COROUTINE_SUSPENDED ? combined : oe.c0_2.a;
        }
    }
}
