/*
 * Resumption frame for ContentSource.W0. It keeps a label and the latest result, then on resume
 * sets the top bit of label and calls W0 again with this frame.
 */
package app.compose;

import ue.d_2;

public final class ResultAwaitContinuation extends d_2 {
    public ResultAwaitContinuation(ContentSource awaitContextOperation, d_2 continuation) {
        super(continuation);
        this.owner = awaitContextOperation;
    }

    public int label;
    public Object result;
    public final ContentSource owner;


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.W0(this);
    }
}
