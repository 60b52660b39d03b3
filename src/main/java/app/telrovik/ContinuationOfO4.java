/*
 * Resumes ApiClient.executeRequest on owner: invokeSuspend saves the incoming value in result, ORs
 * Integer.MIN_VALUE into label and calls executeRequest with null, false and null in place of its
 * other arguments and this object last; tmp and block are public slots not touched here.
 */
package app.telrovik;

import df.o_2;

import ue.d_2;

public final class ContinuationOfO4 extends d_2 {
    public int label;
    public final ApiClient owner;

    public ContinuationOfO4(ApiClient owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;

    public Object tmp;

    public o_2 block;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.executeRequest(null, false, null, this);
    }
}
