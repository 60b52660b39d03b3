/*
 * A flow that, when collected, collects upstream through a new RoutingProfileFlow wrapping the
 * downstream collector, the repository and a mode, so every upstream value goes through that
 * wrapper first. Modes 0 and 1 are passed unchanged, and any other mode is passed as 2.
 */
package app.routing;

import kotlin.coroutines.Continuation;

public final class SwitchingFlow implements rf.i_2 {
    public final int mode;
    public final rf.i_2 upstream;
    public final RoutingProfileRepository repository;

    public SwitchingFlow(rf.i_2 flow, RoutingProfileRepository routingProfileRepository, int i) {
        this.mode = i;
        this.upstream = flow;
        this.repository = routingProfileRepository;
    }

    @Override
    public final Object c(rf.j_2 flowCollector, Continuation continuation) {
        Object obj = te.a_2.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                RoutingProfileFlow routingProfileFlow = new RoutingProfileFlow(flowCollector, this.repository, 0);
                Object c = this.upstream.c(routingProfileFlow, continuation);
                // COROUTINE_SUSPENDED from upstream.c is returned as is so the caller suspends; a
                // finished collection returns oe.c0_2.a instead of upstream's own result.
                return c != obj ? oe.c0_2.a : c;
            case 1:
                RoutingProfileFlow routingProfileFlow2 = new RoutingProfileFlow(flowCollector, this.repository, 1);
                Object c2 = this.upstream.c(routingProfileFlow2, continuation);
                return c2 != obj ? oe.c0_2.a : c2;
            default:
                RoutingProfileFlow routingProfileFlow3 = new RoutingProfileFlow(flowCollector, this.repository, 2);
                Object c3 = this.upstream.c(routingProfileFlow3, continuation);
                return c3 != obj ? oe.c0_2.a : c3;
        }
    }
}
