package data.sync;

import java.util.Iterator;

import coroutines.Continuation2;

/** Continuation of [ServerRepository.saveServers]. */
public final class IterateContinuation extends Continuation2 {

    // - Attributes
    // -------------------------------------------------------------------------------------------------

    public final ServerRepository owner;
    public ServerRepository savedOwner;
    /**
     * The iterator is kept here so that, after a suspension, the loop continues with the next
     * server instead of starting over.
     */
    public Iterator iterator;
    public Object savedItem;
    public Object savedValue;
    public Object result;
    public int resultFlags;

    // - Constructors
    // -------------------------------------------------------------------------------------------------

    public IterateContinuation(ServerRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so saveServers takes its state from this object rather
        // than from arguments.
        resultFlags |= 0x80000000;
        return owner.saveServers(null, this);
    }
}
