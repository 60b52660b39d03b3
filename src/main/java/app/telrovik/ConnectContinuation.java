/*
 * Continuation that lets RefreshScheduler.scheduleRefresh suspend and resume, with owner fixed at
 * construction and the public fields as storage for that call between suspensions.
 */
package app.telrovik;

import app.semaphore.ContinuationResume;
import coroutines.BaseContinuation;

public final class ConnectContinuation extends BaseContinuation {
    public Object arg0;
    public Object arg1;
    public int attempt;
    public Object body;
    public Object client;
    public Object config;
    public Object input;
    public int labelBits;
    public int phase;
    public final RefreshScheduler owner;
    public Object prior;
    public Object response;
    public ContinuationResume sink;
    public Object stage;
    public Object token;
    public boolean flag;
    public Object value;

    public ConnectContinuation(RefreshScheduler scheduler, BaseContinuation continuation) {
        super(continuation);
        this.owner = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.value = resultValue;
        // The sign bit marks this entry as a resumption; scheduleRefresh then gets null arguments
        // and false, so it has to read its progress from this object.
        this.labelBits |= Integer.MIN_VALUE;
        
        return this.owner.scheduleRefresh(null, null, null, false, this);
    }
}
