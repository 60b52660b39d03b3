/*
 * Suspension state for SubscriptionRefreshWorker.doWork. Resuming records the result, sets the
 * sign bit of labelBits, and calls doWork with only this continuation, so the work continues from
 * the state kept in its fields.
 */
package app.telrovik;

import coroutines.BaseContinuation;
import llc.itdev.incy.service.SubscriptionRefreshWorker;

public final class WorkerContinuation extends BaseContinuation {
    public Object arg2;
    public Object result;
    public int labelBits;
    public Object arg0;
    public Object arg1;
    public final SubscriptionRefreshWorker owner;

    public WorkerContinuation(SubscriptionRefreshWorker subscriptionRefreshWorker, BaseContinuation continuation) {
        super(continuation);
        this.owner = subscriptionRefreshWorker;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {

        result = resultValue;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.doWork(this);

    }
}
