/*
 * Stores the suspended state of CalreNex.startSSTP for the CalreNex instance it was created with.
 * On resume, invokeSuspend saves the result, sets the sign bit of label to mark a resumption, and
 * calls startSSTP again with this continuation.
 */
package app.vpn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import llc.itdev.incy.core.CalreNex;

public final class StartSstpContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public Object result;
    public final CalreNex this$0;

    public StartSstpContinuation(CalreNex calreNex, Continuation continuation) {
        super(continuation);
        this.this$0 = calreNex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startSSTP(0, null, this);
    }
}
