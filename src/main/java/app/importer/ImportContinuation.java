/*
 * Holds the state of a suspended ImportHandler.handle call; resuming stores the result, sets the
 * sign bit of resultState and calls handle again with this same frame.
 */
package app.importer;

import coroutines.Continuation2;

/** Coroutine frame for [ImportHandler.handle]. */
public final class ImportContinuation extends Continuation2 {
    public Object L$0, L$1, L$2, L$3, L$4, L$5, L$6, L$7, L$8;
    public int    saved;
    public Object result;
    public int    resultState;

    public ImportContinuation(ImportHandler owner, Continuation2 cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultState |= Integer.MIN_VALUE;
        return owner.handle(this);
    }

    public final ImportHandler owner;
}
