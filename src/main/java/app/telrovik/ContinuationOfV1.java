/*
 * Resumes PremiumManager.syncSubscriptionState on owner: invokeSuspend records the incoming value
 * in result, sets the sign bit of label with Integer.MIN_VALUE and calls syncSubscriptionState
 * with this object as its argument.
 */
package app.telrovik;

import ue.d_2;

public final class ContinuationOfV1 extends d_2 {
    public Object arg1;
    public Object arg2;
    public Object tmp1;
    public Object tmp2;
    public final PremiumManager owner;

    public ContinuationOfV1(PremiumManager owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.syncSubscriptionState(this);
    }
}
