/*
 * Holds three saved objects for ContentSource.addByType across suspensions; invokeSuspend records
 * the outcome and re-enters addByType with three nulls, false and this object.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContentSource.addByType().
 */
public final class ReconnectContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public int label;
    public Object second;
    public Object third;
    public final ContentSource source;

    public ReconnectContinuation(ContentSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; the other bits still carry the step.
        this.label |= Integer.MIN_VALUE;
        return this.source.addByType(null, null, null, false, this);
    }
}
