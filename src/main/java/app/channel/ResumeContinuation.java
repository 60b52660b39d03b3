/*
 * Keeps result, label and a df.a_2 value across a suspension; invokeSuspend stores the resumed
 * value and calls hh_2.a(null, null, this) again with this frame.
 */
package app.channel;

import kotlin.coroutines.Continuation;

import app.misc.hh_2;
import ue.d_2;

public final class ResumeContinuation extends d_2 {
    public int label;
    public df.a_2 function;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return hh_2.a(null, null, this);
    }

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }
}
