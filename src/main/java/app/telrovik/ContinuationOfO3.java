/*
 * Resumes TunnelLog.readLimit on the TunnelLog held in owner: invokeSuspend saves the incoming
 * value in result, ORs Integer.MIN_VALUE into label and re-enters readLimit with this object.
 */
package app.telrovik;

import ue.d_2;

public final class ContinuationOfO3 extends d_2 {
    public final TunnelLog owner;

    public ContinuationOfO3(TunnelLog owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.readLimit(this);
    }
}
