/*
 * Resumes the static PremiumManager.pollProvider for owner: invokeSuspend stores the incoming
 * value in result, ORs Integer.MIN_VALUE into label and calls pollProvider with owner, two nulls
 * and this object.
 */
package app.telrovik;

import ue.d_2;

public final class ContinuationOfV1P extends d_2 {
    public Object tmp1;
    public Object tmp2;
    public final PremiumManager owner;

    public ContinuationOfV1P(PremiumManager owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return PremiumManager.pollProvider(owner, null, null, this);
    }
}
