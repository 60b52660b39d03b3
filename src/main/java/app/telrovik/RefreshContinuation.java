/*
 * Holds RefreshScheduler.planRefresh's state between suspensions, with room for the request,
 * items, time unit, interval and flex interval. When resumed it stores the result, marks labelBits
 * with the sign bit and calls planRefresh again with null arguments and itself.
 */
package app.telrovik;

import java.util.List;
import java.util.concurrent.TimeUnit;

import coroutines.BaseContinuation;
import scheduling.RefreshRequest;

public final class RefreshContinuation extends BaseContinuation {
    public RefreshRequest request;
    public List items;
    public TimeUnit timeUnit;
    public boolean flag;
    public long interval;
    public long flexInterval;
    public Object result;
    public int labelBits;
    public Object arg0;
    public Object arg1;
    public final RefreshScheduler owner;

    public RefreshContinuation(RefreshScheduler scheduler, BaseContinuation continuation) {
        super(continuation);
        this.owner = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        result = resultValue;
        this.labelBits |= Integer.MIN_VALUE;

        return this.owner.planRefresh(null, null, this);
    }
}
