/*
 * Resumption frame for ContentSource.Z0. It keeps a label, one saved float and the latest result
 * across suspension, and it calls Z0 again with this frame when resumed.
 */
package app.compose;

import ue.d_2;

public final class FloatStateContinuation extends d_2 {
    public FloatStateContinuation(ContentSource contentSource, d_2 continuation) {
        super(continuation);
        this.owner = contentSource;
    }

    public int label;
    public float savedValue;
    public Object result;
    public final ContentSource owner;


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before Z0 is re-entered, which lets Z0 tell a resumed frame
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.Z0(0.0f, this);
    }
}
