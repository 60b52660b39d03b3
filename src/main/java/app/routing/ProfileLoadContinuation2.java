/*
 * Suspension frame for ServerManager.refreshServers holding only result and label; resuming passes
 * this frame alone back to refreshServers, which takes no other argument.
 */
package app.routing;

import ue.d_2;

public final class ProfileLoadContinuation2 extends d_2 {
    public final ServerManager manager;
    public Object result;
    public int label;

    public ProfileLoadContinuation2(ServerManager serverManager, d_2 continuation) {
        super(continuation);
        this.manager = serverManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.refreshServers(this);
    }
}
