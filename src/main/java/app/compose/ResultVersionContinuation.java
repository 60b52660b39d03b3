/*
 * Resumption frame for the static ContentSource.V0. On resume it stores the result, sets the top
 * bit of label and passes owner together with this frame back to V0.
 */
package app.compose;

import ue.d_2;

public final class ResultVersionContinuation extends d_2 {
    public ResultVersionContinuation(ContentSource versionKey, d_2 continuation) {
        super(continuation);
        this.owner = versionKey;
    }

    public int label;
    public Object result;
    public final ContentSource owner;


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ContentSource.V0(this.owner, this);
    }
}
