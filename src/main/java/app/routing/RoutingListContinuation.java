/*
 * Suspension frame for ServerManager.deleteServers that keeps five saved values, an iterator and
 * an int index, so a walk over a collection can resume part of the way through; invokeSuspend
 * re-enters deleteServers(null, this).
 */
package app.routing;

import java.util.Iterator;
import ue.d_2;

public final class RoutingListContinuation extends d_2 {
    public Object saved2;
    public Object saved1;
    public Object saved3;
    public Object saved5;
    public final ServerManager manager;
    public Object saved4;
    public Iterator iterator;
    public Object result;
    public int label;
    public int index;

    public RoutingListContinuation(ServerManager serverManager, d_2 continuation) {
        super(continuation);
        this.manager = serverManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.deleteServers(null, this);
    }
}
