/*
 * Keeps ContentSource.importRoutingProfile's state while it suspends: a RoutingProfile and eight
 * object slots. invokeSuspend records the outcome and calls importRoutingProfile again with null
 * and this object.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import llc.itdev.incy.domain.model.RoutingProfile;

/**
 * Continuation for ContentSource.importRoutingProfile().
 */
public final class RoutingProfileContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public RoutingProfile profile;
    public Object sixth;
    public Object result;
    public int label;
    public Object seventh;
    public Object eighth;
    public final ContentSource source;

    public RoutingProfileContinuation(ContentSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE flags a resume; the step stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.source.importRoutingProfile(null, this);
    }
}
