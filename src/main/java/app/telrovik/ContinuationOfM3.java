/*
 * Resumes the static TunnelLog.pruneOldEntries: invokeSuspend stores the value it is resumed with
 * in result, sets the sign bit of label with Integer.MIN_VALUE, then calls pruneOldEntries again,
 * passing itself.
 */
package app.telrovik;

import kotlin.coroutines.Continuation;

import ue.d_2;

public final class ContinuationOfM3 extends d_2 {
    public ContinuationOfM3(Continuation completion) {
        super(completion);
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return TunnelLog.pruneOldEntries(this);
    }
}
