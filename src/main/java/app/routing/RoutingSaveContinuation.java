/*
 * Suspension frame for ServerManager.deleteServer with one saved value; resuming records the value
 * in result and calls deleteServer(null, this) with this frame.
 */
package app.routing;

import ue.d_2;

public final class RoutingSaveContinuation extends d_2 {
    public final ServerManager manager;
    public Object result;
    public Object saved;
    public int label;

    public RoutingSaveContinuation(ServerManager serverManager, d_2 continuation) {
        super(continuation);
        this.manager = serverManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.deleteServer(null, this);
    }
}
