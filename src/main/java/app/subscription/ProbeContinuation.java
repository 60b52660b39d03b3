/*
 * Preserves ContentSource.addBulk's many locals across suspensions: an Iterator, a ServerEntry, a
 * flag, ten int counters and five object slots. invokeSuspend stores the outcome and calls addBulk
 * again with null, false and this object, so the saved iterator and counters are used again
 * instead of being rebuilt.
 */
package app.subscription;

import java.util.Iterator;

import app.model.ServerEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContentSource.addBulk().
 */
public final class ProbeContinuation extends ContinuationImpl {
    public Object first;
    public ServerEntry entry;
    public Object second;
    public Object third;
    public Object fourth;
    public boolean flag;
    public int index;
    public int count;
    public int size;
    public int total;
    public Object fifth;
    public int offset;
    public int position;
    public int attempt;
    public int limit;
    public int step;
    public Object result;
    public int label;
    public Iterator iterator;
    public final ContentSource source;

    public ProbeContinuation(ContentSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume while keeping the step bits.
        this.label |= Integer.MIN_VALUE;
        return this.source.addBulk(null, false, this);
    }
}
