/*
 * Suspension state for SubscriptionRefreshWorker.runRefresh. Resuming saves the result, sets the
 * sign bit of labelBits to flag the re-entry, and calls runRefresh with null arguments, which then
 * relies on the values kept here.
 */
package app.telrovik;

import coroutines.BaseContinuation;
import llc.itdev.incy.service.SubscriptionRefreshWorker;

public final class RefreshStepContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;
    public Object arg0;
    public Object arg1;
    public final SubscriptionRefreshWorker owner;

    public RefreshStepContinuation(SubscriptionRefreshWorker worker, BaseContinuation continuation) {
        super(continuation);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;

        this.labelBits |= Integer.MIN_VALUE;
        RefreshScheduler companion = SubscriptionRefreshWorker.Companion;


        return this.owner.runRefresh(null, null, this);
    }
}
