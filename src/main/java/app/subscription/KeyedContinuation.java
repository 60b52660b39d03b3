/*
 * Carries two saved objects, the step label and the latest result for
 * ContentSource.addSingleServer, and on resume calls addSingleServer with a null argument and this
 * object.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContentSource.addSingleServer().
 */
public final class KeyedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public final ContentSource source;

    public KeyedContinuation(ContentSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and keeps the step bits.
        this.label |= Integer.MIN_VALUE;
        return this.source.addSingleServer(null, this);
    }
}
