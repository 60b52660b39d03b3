/*
 * Saves ContentSource.pingAll's LinkedHashMap, which keeps entries in insertion order, plus two
 * object slots across suspensions; invokeSuspend re-enters the static pingAll with the source,
 * null and this object.
 */
package app.subscription;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContentSource.pingAll().
 */
public final class MapContinuation extends ContinuationImpl {
    public LinkedHashMap results;
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public final ContentSource source;

    public MapContinuation(ContentSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing the sign bit flags a resume without changing the step.
        this.label |= Integer.MIN_VALUE;
        return ContentSource.pingAll(this.source, null, this);
    }
}
