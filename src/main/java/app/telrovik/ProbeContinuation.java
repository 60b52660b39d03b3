/*
 * A resumable frame for one PremiumManager that, when resumed, stores the value, sets the sign bit
 * of flags and reruns refreshPremium with null and this object.
 */
package app.telrovik;

public final class ProbeContinuation extends ue.d_2 {
    public Object first;
    public Object second;
    public Object target;
    public Object value;
    public PremiumItem item;
    public int flags;
    public Object result;
    public final PremiumManager manager;

    public ProbeContinuation(PremiumManager premiumManager, ue.d_2 continuation) {
        super(continuation);
        this.manager = premiumManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object objRefreshPremium = this.manager.refreshPremium(null, this);
        // Only the suspension marker passes through unwrapped; any other value, null included,
        // goes into oe.n_2.
        return objRefreshPremium == te.a_2.COROUTINE_SUSPENDED ? objRefreshPremium : new oe.n_2(objRefreshPremium);
    }
}
