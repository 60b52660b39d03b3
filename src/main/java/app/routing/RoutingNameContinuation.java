/*
 * Suspension frame for ServerManager.containsConfig that keeps a name string and one saved value;
 * invokeSuspend re-enters containsConfig(null, this) after storing the resumed value.
 */
package app.routing;

import ue.d_2;

public final class RoutingNameContinuation extends d_2 {
    public final ServerManager manager;
    public Object result;
    public Object saved;
    public String name;
    public int label;

    public RoutingNameContinuation(ServerManager serverManager, d_2 continuation) {
        super(continuation);
        this.manager = serverManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.containsConfig(null, this);
    }
}
