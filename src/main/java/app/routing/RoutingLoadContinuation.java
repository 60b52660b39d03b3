/*
 * Suspension frame for ServerManager.deleteFailedServers with two saved values and an int stage;
 * resuming stores the value in result and calls deleteFailedServers with this frame only.
 */
package app.routing;

import ue.d_2;

public final class RoutingLoadContinuation extends d_2 {
    public final ServerManager manager;
    public Object saved1;
    public Object saved2;
    public Object result;
    public int label;
    public int stage;

    public RoutingLoadContinuation(ServerManager serverManager, d_2 continuation) {
        super(continuation);
        this.manager = serverManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.deleteFailedServers(this);
    }
}
