/*
 * A flow that, when collected, collects serverFlow through a new SubscriptionMapper wrapping the
 * downstream collector, the repository and a mode, so each upstream value reaches flowCollector
 * only by way of that mapper. The three switch arms differ only in the mode they pass, and any
 * mode other than 0 or 1 is passed as 2; for example, 5 becomes 2.
 */
package app.routing;

import app.vpn.tasks.ServerFlow;
import kotlin.coroutines.Continuation;

public final class MergingFlow implements rf.i_2 {
    public final int mode;
    public final ServerFlow serverFlow;
    public final SubscriptionRepository repository;

    public MergingFlow(ServerFlow serverFlow, SubscriptionRepository subscriptionRepository, int i) {
        this.mode = i;
        this.serverFlow = serverFlow;
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object c(rf.j_2 flowCollector, Continuation continuation) {
        Object obj = te.a_2.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                SubscriptionMapper subscriptionMapper = new SubscriptionMapper(flowCollector, this.repository, 0);
                Object c = this.serverFlow.c(subscriptionMapper, continuation);
                // A COROUTINE_SUSPENDED result is handed back as is so the caller suspends; any
                // other result is replaced by oe.c0_2.a.
                return c != obj ? oe.c0_2.a : c;
            case 1:
                SubscriptionMapper subscriptionMapper2 = new SubscriptionMapper(flowCollector, this.repository, 1);
                Object c2 = this.serverFlow.c(subscriptionMapper2, continuation);
                return c2 != obj ? oe.c0_2.a : c2;
            default:
                SubscriptionMapper subscriptionMapper3 = new SubscriptionMapper(flowCollector, this.repository, 2);
                Object c3 = this.serverFlow.c(subscriptionMapper3, continuation);
                return c3 != obj ? oe.c0_2.a : c3;
        }
    }
}
