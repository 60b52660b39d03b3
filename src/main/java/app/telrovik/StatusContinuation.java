/*
 * A resumable frame for one PremiumManager that reruns triggerSync with null and this object when
 * resumed.
 */
package app.telrovik;

public final class StatusContinuation extends ue.d_2 {
    public Object target;
    public Object id;
    public int flags;
    public Object result;
    public final PremiumManager manager;

    public StatusContinuation(PremiumManager premiumManager, ue.d_2 continuation) {
        super(continuation);
        this.manager = premiumManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object objTriggerSync = this.manager.triggerSync(null, this);
        // A suspension marker is returned as is; every other result is wrapped in oe.n_2.
        return objTriggerSync == te.a_2.COROUTINE_SUSPENDED ? objTriggerSync : new oe.n_2(objTriggerSync);
    }
}
