/*
 * Suspension frame for ServerManager.setActiveServer that keeps three saved values; on resumption
 * it stores the value in result and calls setActiveServer(null, this) with this frame.
 */
package app.routing;

import ue.d_2;

public final class RoutingDeleteContinuation extends d_2 {
    public Object saved2;
    public Object saved1;
    public Object saved3;
    public final ServerManager manager;
    public Object result;
    public int label;

    public RoutingDeleteContinuation(ServerManager serverManager, d_2 continuation) {
        super(continuation);
        this.manager = serverManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.setActiveServer(null, this);
    }
}
