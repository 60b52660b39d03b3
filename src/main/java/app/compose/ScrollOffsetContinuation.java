/*
 * Resumption frame for ContentSource.i0. It stores the result, sets the top bit of label, and
 * calls i0 again with 0L and this frame.
 */
package app.compose;

import ue.d_2;

public final class ScrollOffsetContinuation extends d_2 {
    public ScrollOffsetContinuation(ContentSource contentSource, d_2 continuation) {
        super(continuation);
        this.owner = contentSource;
    }

    public int label;
    public Object result;
    public final ContentSource owner;


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.i0(0L, this);
    }
}
