/*
 * Saves ContentSource.addServerLines's Iterator, an index, a count and object slots across
 * suspensions, so the loop keeps the same iterator after resuming; invokeSuspend re-enters
 * addServerLines with null and this object.
 */
package app.subscription;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContentSource.addServerLines().
 */
public final class ScanContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object first;
    public Object second;
    public int index;
    public int count;
    public Object result;
    public int label;
    public Object third;
    public Object fourth;
    public final ContentSource source;

    public ScanContinuation(ContentSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks resumption without touching the step number.
        this.label |= Integer.MIN_VALUE;
        return this.source.addServerLines(null, this);
    }
}
