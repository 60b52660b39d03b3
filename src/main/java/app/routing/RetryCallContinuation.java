/*
 * Re-enters ServerManager.getServerById with a null argument and this object as its continuation,
 * and returns its result unchanged.
 */
package app.routing;

public final class RetryCallContinuation extends ue.d_2 {
    public final ServerManager outer;
    public int label;
    public Object result;
    public Object state;

    public RetryCallContinuation(ServerManager serverManager, ue.d_2 completion) {
        super(completion);
        this.outer = serverManager;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        // Sets the sign bit of label, keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getServerById(null, this);
    }
}
